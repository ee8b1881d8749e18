/*
 * Models one survey reason with a display name, a fixed position and a mutable checked flag;
 * equals, hashCode and toString all cover these three fields.
 */
package com.obrinex.flashlight.ui.uninstall

class FeedBack(val name: String, val position: Int) {

    /**
     * Because state feeds equals and hashCode, toggling it changes the hash, so an item kept in a
     * hash-based set or map would not be found afterwards.
     */
    var state = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBack) return false
        if (state != other.state) return false
        if (name != other.name) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedBack(state=$state, name=$name, position=$position)"
    }

}
