/*
 * Abstract fluent builder for MyDialog: each setter returns a builder so calls can chain, and
 * build produces the dialog.
 */
package com.zaldevel.agmnexus.ui.dialog.customdialog;

import android.view.View;

public abstract class CustomDialogBuilder {
    public abstract CustomDialogBuilder setCustomView(View view);
    public abstract CustomDialogBuilder setCancelable(boolean cancelable);
    public abstract CustomDialogBuilder setWidth(int width);
    public abstract CustomDialogBuilder setHeight(int height);
    public abstract CustomDialogBuilder setGravity(int gravity);
    public abstract CustomDialogBuilder setAnimation(int animationId);
    public abstract CustomDialogBuilder setStyle(int style);
    public abstract MyDialog build();

    public CustomDialogBuilder setView(View view) {
        // Only forwards to setCustomView, so a subclass implements the custom view once and both
        // names act alike.
        return setCustomView(view);
    }

    public abstract CustomDialogBuilder setOffsetY(int y);
}
