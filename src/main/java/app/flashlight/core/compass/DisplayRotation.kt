package app.flashlight.core.compass

/** The screen's rotation, which decides how the compass remaps the device axes. */
enum class DisplayRotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270,
}
