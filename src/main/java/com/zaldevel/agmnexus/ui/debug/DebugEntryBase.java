/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.zaldevel.agmnexus.ui.debug;

public abstract class DebugEntryBase {
}
