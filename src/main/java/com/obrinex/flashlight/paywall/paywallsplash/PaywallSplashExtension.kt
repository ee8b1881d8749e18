package com.obrinex.flashlight.paywall.paywallsplash
