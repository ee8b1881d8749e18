package app.flashlight.core.compass

/** The x, y and z parts of a rotation-vector sensor reading. */
class RotationVector(val x: Float, val y: Float, val z: Float)
