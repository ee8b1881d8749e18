/*
 * Empty singleton object with no members and no state.
 */
package com.obrinex.flashlight.ultil

object TrackingEvent
