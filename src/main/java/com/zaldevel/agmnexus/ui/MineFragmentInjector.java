/*
 * A single-method contract for filling in a MineFragment's fields from a component.
 */
package com.zaldevel.agmnexus.ui;

public interface MineFragmentInjector {
    void injectMineFragment(MineFragment fragment);
}
