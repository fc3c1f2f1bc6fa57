/*
 * Creates a fresh ItemHolder per page; LoopPagerAdapter throws if it returns null.
 */
package com.zaldevel.agmnexus.ui.adapter;

public interface HolderFactory<T> {
    ItemHolder<T> createHolder();
}
