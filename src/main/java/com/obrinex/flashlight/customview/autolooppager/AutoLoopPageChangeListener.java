/*
 * Keeps a looping ViewPager and its dot indicator in step. Adapter positions 0 and count - 1 are
 * treated as edge pages: when the pager settles on either one, the listener jumps without
 * animation to the real page + 1. Each callback maps the adapter position to a real page through
 * toRealPosition. It then forwards that page to the pager's own listener and updates the
 * indicator, either through live offsets or through setCurrentPosition.
 */
package com.obrinex.flashlight.customview.autolooppager;

import androidx.viewpager.widget.ViewPager;

public final class AutoLoopPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AutoLoopPager pager;
    public float lastOffset = -1.0F;
    public int lastPosition = -1;

    public AutoLoopPageChangeListener(AutoLoopPager looper) {
        pager = looper;
    }

    @Override
    public void onPageScrolled(int position, float offset, int arg2) {
        AutoLoopPager.MyPagerAdapter adapter = pager.pagerAdapter;
        int userAvailablePage = adapter.toRealPosition(position);
        if (adapter != null) {
            userAvailablePage = adapter.toRealPosition(position);
            // Two zero offsets in a row on an edge position mean the scroll has settled there,
            // which triggers the unanimated jump.
            if (offset == 0.0F && this.lastOffset == 0.0F && (position == 0 || position == adapter.getCount() - 1)) {
                pager.viewPager.setCurrentItem(userAvailablePage + 1, false);
            }
        }
        lastOffset = offset;
        int itemCount = 0;
        RecycleAdapter recycleAdapter = adapter.recycleAdapter;
        if (recycleAdapter != null) {
            itemCount = recycleAdapter.getItemCount();
        }
        // On the last real page the offset is dropped so the dot never slides past the last cell.
        // Instead it snaps to page 0 once the swipe passes halfway, for example at offset 0.6.
        if (userAvailablePage == itemCount - 1) {
            // Past the middle of the last page the indicator wraps to the first one
            if (offset > 0.5) {
                position = 0;
            } else {
                position = userAvailablePage;
            }
            offset = 0.0F;
            arg2 = 0;
        } else {
            position = userAvailablePage;
        }
        if (pager.onPageChangeListener != null) {
            pager.onPageChangeListener.onPageScrolled(position, offset, arg2);
        }
        AnimCirclePagerIndicator indicator = pager.indicator;
        // Only an animated indicator follows the scroll here; a non-animated one changes only
        // through onPageSelected.
        if (indicator.animated) {
            indicator.currentPage = position;
            indicator.pageOffset = offset;
            indicator.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

        if (pager.pagerAdapter != null) {
            int finalPosition = pager.viewPager.getCurrentItem();
            int userAvailablePage = pager.pagerAdapter.toRealPosition(finalPosition);
            // An idle state on an edge position triggers the same jump, covering cases where the
            // scroll callbacks never saw two zero offsets.
            if (position == ViewPager.SCROLL_STATE_IDLE) {
                if (finalPosition == 0 || finalPosition == pager.pagerAdapter.getCount() - 1) {
                    pager.viewPager.setCurrentItem(userAvailablePage + 1, false);
                }
            }
        }
        if (pager.onPageChangeListener != null) {
            pager.onPageChangeListener.onPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        pager.currentPosition = pager.pagerAdapter.toRealPosition(position);
        // lastPosition suppresses repeat selections of the same real page, such as the one caused
        // by an edge jump, so listeners and the indicator hear each change once.
        if (lastPosition != pager.currentPosition) {
            lastPosition = pager.currentPosition;
            pager.indicator.setCurrentPosition(pager.currentPosition);
            if (pager.onPageChangeListener != null) {
                pager.onPageChangeListener.onPageSelected(pager.currentPosition);
            }
        }
    }
}
