package com.zaldevel.agmnexus.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * In LoopPagerAdapter, createView always runs before bind, and bind is skipped when there are no
 * items.
 */
public interface ItemHolder<T> {
    /**
     * return a root view
     *
     * @param context container context
     * @return View
     */
    View createView(Context context);

    /**
     * Binds the item at the given position to the created view.
     *
     * @param context  container context
     * @param position item position
     * @param data     item
     */
    void bind(Context context, int position, T data);
}
