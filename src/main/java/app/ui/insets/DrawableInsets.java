package app.ui.insets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.R$dimen;
import com.google.android.material.R$styleable;
import com.google.android.material.internal.y_2;

public abstract class DrawableInsets {
          /**
           * Reads the four inset attributes, each falling back to its dimension resource, and
           * mirrors them for right-to-left layouts.
           */
          public static Rect resolveInsets(Context context,
              int defStyleAttr, int defStyleRes) {
            TypedArray a =
                y_2.i(
                    context,
                    null,
                    R$styleable.t4,
                    defStyleAttr,
                    defStyleRes);

        int insetLeft =
            a.getDimensionPixelSize(
                R$styleable.w4,
                context.getResources().getDimensionPixelSize(R$dimen.h0));
        int insetTop =
                a.getDimensionPixelSize(
                        R$styleable.x4,
                        context.getResources().getDimensionPixelSize(R$dimen.i0));
        int insetRight =
                a.getDimensionPixelSize(
                        R$styleable.v4,
                        context.getResources().getDimensionPixelSize(R$dimen.g0));
        int insetBottom =
                a.getDimensionPixelSize(
                        R$styleable.u4,
                        context.getResources().getDimensionPixelSize(R$dimen.f0));
        // Recycled only after all four values are read; the TypedArray must not be used
        // afterwards.
        a.recycle();

              boolean isRtl =
                      context.getResources().getConfiguration().getLayoutDirection()
                              == View.LAYOUT_DIRECTION_RTL;
              // Left and right swap while top and bottom stay. For example, left 16px and right
              // 8px become left 8px and right 16px.
              if (isRtl) {
                  int tmp = insetLeft;
                  insetLeft = insetRight;
                  insetRight = tmp;
              }

              return new Rect(insetLeft, insetTop, insetRight, insetBottom);
          }
    /**
     * Applies the Rect as given without mirroring it again, so pass the result of resolveInsets
     * directly.
     */
    public static InsetDrawable createInsetDrawable(Drawable background, Rect insets) {
              return new InsetDrawable(
                      background, insets.left, insets.top, insets.right, insets.bottom);
          }
}
