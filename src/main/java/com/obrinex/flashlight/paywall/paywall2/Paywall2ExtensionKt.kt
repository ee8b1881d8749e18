package com.obrinex.flashlight.paywall.paywall2
