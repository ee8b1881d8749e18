package com.obrinex.flashlight.customview.autolooppager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that loops over the pages of a RecycleAdapter, with a circle indicator at the
 * bottom. With more than one page the pager holds two extra edge pages (a copy of the last page
 * before the first, a copy of the first after the last); AutoLoopPageChangeListener jumps from an
 * edge page to the real one without animation, so paging never ends. With auto play on, the pager
 * moves one page every autoDuration milliseconds while it is shown and not touched.
 */
public class AutoLoopPager extends FrameLayout {

    public final ViewPager viewPager;
    public final AnimCirclePagerIndicator indicator;
    public MyPagerAdapter pagerAdapter;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public int currentPosition = 0;
    public int autoDuration = 3000;
    private boolean autoPlay = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, autoDuration);
        }
    };

    public AutoLoopPager(Context context) {
        this(context, null);
    }

    public AutoLoopPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new AnimCirclePagerIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new AutoLoopPageChangeListener(this));
    }

    public void setAdapter(RecycleAdapter adapter) {
        pagerAdapter = new MyPagerAdapter(adapter);
        viewPager.setAdapter(pagerAdapter);
        indicator.pageCount = adapter.getItemCount();
        indicator.requestLayout();
        currentPosition = 0;
        // Position 1 is the first real page when the edge pages are there.
        viewPager.setCurrentItem(pagerAdapter.getCount() > 1 ? 1 : 0, false);
        indicator.setCurrentPosition(0);
        restartAutoPlay();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartAutoPlay();
    }

    public void setIndicatorAnimed(boolean animated) {
        indicator.setAnimated(animated);
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(nextPage);
        if (autoPlay && isAttachedToWindow()) {
            handler.postDelayed(nextPage, autoDuration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the pager holds the auto play; lifting it starts the wait again.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    /**
     * Pager adapter over a RecycleAdapter: real count plus the two edge pages when there is more
     * than one page. Holders of pages that leave are recycled and reused.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public final RecycleAdapter recycleAdapter;

        public MyPagerAdapter(RecycleAdapter recycleAdapter) {
            this.recycleAdapter = recycleAdapter;
        }

        /** Maps a pager position to the page of the RecycleAdapter it shows. */
        public int toRealPosition(int position) {
            int realCount = recycleAdapter.getItemCount();
            if (realCount <= 1) {
                return 0;
            }
            return (position - 1 + realCount) % realCount;
        }

        @Override
        public int getCount() {
            int realCount = recycleAdapter.getItemCount();
            return realCount > 1 ? realCount + 2 : realCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecycleAdapter.ViewHolder holder = recycleAdapter.items.poll();
            if (holder == null) {
                holder = recycleAdapter.createViewHolder(container);
            }
            recycleAdapter.onBindViewHolder(holder, toRealPosition(position));
            container.addView(holder.itemView);
            recycleAdapter.viewHolders.put(position, holder);
            return holder;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            RecycleAdapter.ViewHolder holder = (RecycleAdapter.ViewHolder) object;
            container.removeView(holder.itemView);
            recycleAdapter.viewHolders.remove(position);
            recycleAdapter.onViewRecycled(holder);
            recycleAdapter.items.add(holder);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return ((RecycleAdapter.ViewHolder) object).itemView == view;
        }
    }
}
