package com.obrinex.flashlight.flash_alert.demo_call
