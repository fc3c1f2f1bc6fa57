/*
 * Abstract class declaring no members, so it adds no behaviour.
 */
package com.zaldevel.agmnexus.ui;

public abstract class ActivityHelper {
}
