package com.obrinex.flashlight.ui.splash

/**
 * One entry of the remote "script_rate" list (stored as LIST_SCRIPT_RATE): whether the rate
 * prompt may show at that point. AlertStateHelper's defaults name them time1..time3; Main reads
 * entry 0 on the 1st open, entry 2 on the 2nd and entry 1 when the bottom sheet collapses.
 */
data class ScriptRateRemote(val name: String, val isValue: Boolean)
