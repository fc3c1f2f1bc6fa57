package com.zaldevel.agmnexus.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages are created by an {@link ItemHolder}; in loop mode the items
 * are repeated so that the pager can keep scrolling in both directions.
 *
 * @param <T> item type
 */
public class LoopPagerAdapter<T> extends PagerAdapter {

    /**
     * In loop mode the page count is the item count times this, so 4 items give 2000 pages.
     */
    private final int loopCount = 500;

    private List<T> items;

    private HolderFactory holderFactory;
    private boolean loop;
    private ViewPager viewPager;

    /**
     * @param items         items to show
     * @param holderFactory creates a holder for each page
     * @param loop          whether the items repeat
     */
    public LoopPagerAdapter(List<T> items, HolderFactory holderFactory, boolean loop) {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        // Items are copied into a new list, so later changes to the caller's list are not shown.
        this.items.addAll(items);
        this.holderFactory = holderFactory;
        this.loop = loop;
    }

    private int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Picks the middle page, rounded up to a multiple of the item count, so paging starts on item
     * 0 with room in both directions. For example, 3 items give 1500 / 2 = 750, which is 250 * 3.
     */
    private int getStartPosition() {
        if (getItemCount() == 0) {
            return 0;
        }
        int startPosition = (getItemCount() * loopCount) / 2;
        if (startPosition % getItemCount() == 0) {
            return startPosition;
        }
        while (startPosition % getItemCount() != 0) {
            startPosition++;
        }
        return startPosition;
    }

    /**
     * Create a pageView for cyclic rolling
     *
     * @param position  position
     * @param container ViewGroup
     * @return View
     */
    private View createPageView(int position, ViewGroup container) {
        // Maps a page to its item, so page 751 with 3 items shows item 1. A new holder is created
        // for every page, and a null holder throws.
        position = position % getItemCount();
        ItemHolder holder = holderFactory.createHolder();
        if (holder != null) {
            View view = holder.createView(container.getContext());
            if (this.items != null && this.items.size() > 0) {
                holder.bind(container.getContext(), position, this.items.get(position));
            }
            return view;
        }
        throw new RuntimeException("can not return a null holder");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    /**
     * In loop mode, reaching the last page jumps without animation to the last item of the start
     * cycle, which shows the same item, because the start position is a multiple of the item count.
     * viewPager is set only by attachTo.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (loop) {
            if (viewPager.getCurrentItem() == getCount() - 1) {
                setCurrentPageSilently(getStartPosition() + getItemCount() - 1);
            }
        }
    }

    private void setCurrentPageSilently(int position) {
        try {
            // An IllegalStateException from the pager is printed and otherwise ignored.
            viewPager.setCurrentItem(position, false);
        } catch (IllegalStateException ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return loop ? getItemCount() * loopCount : getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Sets this adapter on the pager and moves to the start position.
     *
     * @param vp ViewPager
     */
    public void attachTo(ViewPager vp) {
        // Must run before loop paging, which reads viewPager. In loop mode the pager opens at
        // getStartPosition instead of 0.
        this.viewPager = vp;
        this.viewPager.setAdapter(this);
        this.viewPager.getAdapter().notifyDataSetChanged();
        int start = 0;
        if (loop) {
            start = getStartPosition();
        }
        this.viewPager.setCurrentItem(start);
    }

}
