/*
 * Abstract class with an empty body, holding no entries or state.
 */
package com.zaldevel.agmnexus.service;

public abstract class NotificationServiceRegistry {
}
