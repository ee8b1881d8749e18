package com.obrinex.flashlight.paywall.paywall1
