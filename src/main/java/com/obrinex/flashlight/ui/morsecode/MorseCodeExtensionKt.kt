package com.obrinex.flashlight.ui.morsecode
