/*
 * Serializable base for region list entries: display text plus the letters used for sorting and
 * grouping.
 */
package com.zaldevel.agmnexus.ui.region;

import java.io.Serializable;

public abstract class  RegionItem implements Serializable {
    public String text;
    public String letters;
}
