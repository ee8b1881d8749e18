/*
 * An event type with no fields whose text form is fixed.
 */
package com.obrinex.flashlight.model

class Event {

    override fun toString(): String {
        return "Event{name='null', params=null}"
    }
}
