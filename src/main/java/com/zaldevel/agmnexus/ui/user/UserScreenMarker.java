/*
 * An empty abstract class with no members or behaviour of its own.
 */
package com.zaldevel.agmnexus.ui.user;

public abstract class UserScreenMarker {}
