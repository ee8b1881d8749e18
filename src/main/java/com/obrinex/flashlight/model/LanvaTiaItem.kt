/*
 * Immutable record of a LanvaTiaType entry with title, content and icon.
 */
package com.obrinex.flashlight.model

data class LanvaTiaItem(val type: LanvaTiaType, val title: String, val content: String, val icon:Int)
