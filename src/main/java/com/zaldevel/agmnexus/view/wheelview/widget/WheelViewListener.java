/*
 * Declares an abstract type with no members, so it can only be used through subclasses.
 */
package com.zaldevel.agmnexus.view.wheelview.widget;

public abstract class WheelViewListener {
}
