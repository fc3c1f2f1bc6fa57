/*
 * Renders a string as a tightly cropped ARGB bitmap. The paint's text bounds set the bitmap size,
 * and the text is shifted so that its bounds start at the top-left corner.
 */
package com.zaldevel.ble.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Clock text of a custom face drawn as a bitmap.
 */
public class MyCustomClockUtils {
    private static final float TEXT_SIZE_DP = 32f;

    /**
     * @param style a Typeface style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC)
     */
    public static Bitmap getNewTextBitmap(Context context, String text, int color, int style) {
        // Null or empty text becomes one space, so getTextBounds always has a string to measure.
        String value = text == null || text.isEmpty() ? " " : text;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        // The 32 dp size is converted to pixels with the display density; for example, density 2
        // gives 64 px.
        paint.setTextSize(TEXT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Rect bounds = new Rect();
        paint.getTextBounds(value, 0, value.length(), bounds);
        // Math.max(1, …) keeps both sides at least 1, because createBitmap rejects zero sizes and
        // a lone space can measure zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width()), Math.max(1, bounds.height()), Bitmap.Config.ARGB_8888);
        // Drawing at (-left, -top) moves the bounds' corner to (0,0); top is negative above the
        // baseline.
        new Canvas(bitmap).drawText(value, -bounds.left, -bounds.top, paint);
        return bitmap;
    }
}
