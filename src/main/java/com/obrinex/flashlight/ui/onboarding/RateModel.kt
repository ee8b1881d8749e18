/*
 * Holds one review's reviewer name, date text and content text.
 */
package com.obrinex.flashlight.ui.onboarding

data class RateModel(		val name: String,			val date: String,			val content: String	)
