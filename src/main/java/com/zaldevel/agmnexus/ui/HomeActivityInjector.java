/*
 * A single-method contract for filling in a HomeActivity's fields from a component.
 */
package com.zaldevel.agmnexus.ui;

public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity activity);
}
