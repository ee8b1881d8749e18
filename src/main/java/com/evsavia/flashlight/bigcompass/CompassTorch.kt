package com.evsavia.flashlight.bigcompass

import com.obrinex.flashlight.ultil.FlashLightUtils

/*
 * The torch calls the compass screen makes, on the program's torch (FlashLightUtils). That torch
 * switches at once, so a turn-on request is never left pending.
 */

internal val FlashLightUtils.isOn: Boolean
    get() = isFlashOn

internal var FlashLightUtils.turnOnRequested: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") pending) {}

internal fun FlashLightUtils.init() = initCameraManager()

/** Turns the torch on or off; the compass never asks for a strobe. */
internal fun FlashLightUtils.requestTorch(on: Boolean, @Suppress("UNUSED_PARAMETER") strobe: Boolean) =
    setFlash(appContext, on)
