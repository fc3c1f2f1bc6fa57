/*
 * Reads a Material alert dialog's background insets from theme attributes and wraps a drawable
 * with them. resolveInsets returns a Rect in physical left, top, right, bottom order, and
 * createInsetDrawable applies that Rect. Callers therefore resolve the insets first and pass the
 * result in.
 */
package app.ui.insets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public abstract class DrawableInsets {
          public static Rect resolveInsets(Context context,
              int defStyleAttr, int defStyleRes) {
            // The values come only from the given default style attribute and style resource,
            // because no AttributeSet is passed.
            TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                    context,
                    null,
                    R.styleable.MaterialAlertDialog,
                    defStyleAttr,
                    defStyleRes);

        // Each side falls back to the library's dimension resource when the theme leaves it unset.
        // Start and end are read into left and right here, then swapped below for right-to-left
        // layouts.
        int insetLeft =
            a.getDimensionPixelSize(
                R.styleable.MaterialAlertDialog_backgroundInsetStart,
                context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetRight =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled once all four values are read, so the TypedArray must not be used after this
        // point.
        a.recycle();

              boolean isRtl =
                      context.getResources().getConfiguration().getLayoutDirection()
                              == View.LAYOUT_DIRECTION_RTL;
              // In a right-to-left layout, start is the right edge, so a start of 24 and an end of
              // 8 become left 8 and right 24.
              if (isRtl) {
                  int tmp = insetLeft;
                  insetLeft = insetRight;
                  insetRight = tmp;
              }

              return new Rect(insetLeft, insetTop, insetRight, insetBottom);
          }
    /**
     * Passes the Rect's four sides straight through as pixel insets around the background.
     */
    public static InsetDrawable createInsetDrawable(Drawable background, Rect insets) {
              return new InsetDrawable(
                      background, insets.left, insets.top, insets.right, insets.bottom);
          }
}
