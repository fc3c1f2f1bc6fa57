/*
 * Serializable list entry: an integer view type, which picks the row layout and binding, plus an
 * untyped payload.
 */
package com.zaldevel.agmnexus.ui.adapter;

import java.io.Serializable;

public class FeedbackItem implements Serializable {

    private int type;

    public FeedbackItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public Object payload;
}
