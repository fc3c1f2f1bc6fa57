/*
 * A single-method contract for filling in a MyNotificationsService's fields from a component.
 */
package com.zaldevel.agmnexus.service;

public interface MyNotificationsServiceInjector {
    void injectMyNotificationsService(MyNotificationsService service);
}
