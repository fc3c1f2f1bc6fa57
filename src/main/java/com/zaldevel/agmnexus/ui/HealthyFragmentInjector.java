/*
 * A single-method contract for filling in a HealthyFragment's fields from a component.
 */
package com.zaldevel.agmnexus.ui;

public interface HealthyFragmentInjector {
    void injectHealthyFragment(HealthyFragment fragment);
}
