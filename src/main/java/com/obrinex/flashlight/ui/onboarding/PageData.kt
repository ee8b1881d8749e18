/*
 * Holds the layout resource that one onboarding page inflates.
 */
package com.obrinex.flashlight.ui.onboarding

data class PageData(		val layoutResId: Int	)
