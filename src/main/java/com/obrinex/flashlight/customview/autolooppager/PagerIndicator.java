/*
 * Lets the pager switch an indicator between sliding and jumping modes and set its selected page.
 */
package com.obrinex.flashlight.customview.autolooppager;

public interface PagerIndicator {
    void setAnimated(boolean animated);
    void setCurrentPosition(int position);
}
