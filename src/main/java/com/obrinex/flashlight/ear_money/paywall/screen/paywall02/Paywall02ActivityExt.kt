package com.obrinex.flashlight.ear_money.paywall.screen.paywall02
