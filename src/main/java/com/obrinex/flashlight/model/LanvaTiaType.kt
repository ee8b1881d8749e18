package com.obrinex.flashlight.model

/**
 * The rows of the more-tools list: the notification-bar switch, the home-screen widget, the Morse
 * code screen and the flash-alert app promotion (shown with the ads row layout).
 */
enum class LanvaTiaType {
    NOTIFICATION,
    SHORTCUT,
    MORSE_CODE,
    BELRITEC
}
