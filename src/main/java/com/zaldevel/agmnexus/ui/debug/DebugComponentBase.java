package com.zaldevel.agmnexus.ui.debug;

/**
 * Abstract with no members, so it adds no state or behaviour to subclasses.
 */
public abstract class DebugComponentBase {
}
