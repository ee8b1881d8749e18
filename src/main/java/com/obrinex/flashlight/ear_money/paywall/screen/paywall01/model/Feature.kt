/*
 * Pairs a feature's display name with the drawable resource id that its image is loaded from.
 */
package com.obrinex.flashlight.ear_money.paywall.screen.paywall01.model

data class Feature(val name: String, val id: Int)
