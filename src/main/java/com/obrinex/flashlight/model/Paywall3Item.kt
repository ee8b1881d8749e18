/*
 * Immutable record of one paywall slide: image, title and content.
 */
package com.obrinex.flashlight.model

data class Paywall3Item(val image: Int, val title: String, val content: String)
