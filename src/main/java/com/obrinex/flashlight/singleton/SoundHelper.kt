/*
 * Declares an empty singleton object that has no members or state.
 */
package com.obrinex.flashlight.singleton

object SoundHelper
