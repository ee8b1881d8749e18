package com.obrinex.flashlight.paywall.paywall3
