/*
 * Declares an abstract class with no members.
 */
package com.zaldevel.agmnexus.utils;

public abstract class EmptyBase {
}
