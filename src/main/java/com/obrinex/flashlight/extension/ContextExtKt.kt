package com.obrinex.flashlight.extension
