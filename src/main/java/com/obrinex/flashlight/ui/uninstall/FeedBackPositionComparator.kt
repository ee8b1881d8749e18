/*
 * Orders feedback items by ascending position, ignoring their name and checked state.
 */
package com.obrinex.flashlight.ui.uninstall

class FeedBackPositionComparator : Comparator<FeedBack> {
    override fun compare(o1: FeedBack, o2: FeedBack): Int {
        return compareValues(o1.position, o2.position)
    }

}
