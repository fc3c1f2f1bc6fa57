/*
 * Shows one ImageView dot per page in a centered horizontal row and marks the current page by
 * swapping image resources. initView converts the dp size and margin fields to pixels once at
 * construction. setPageCount rebuilds the dots and marks the first one. setSelectedPage then
 * re-marks them, so setPageCount must run first because the list starts null.
 */
package com.zaldevel.agmnexus.ui.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PageIndicatorView extends LinearLayout {

    private Context context = null;
    private int indicatorSize = 21;
    private int indicatorMargin = 4;
    private List<ImageView> indicators = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    private int dpToPx(Context c, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: at density 1.5, 21 dp gives 31.5 + 0.5
        // = 32 px and 4 dp gives 6.5, truncated to 6.
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initView(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        indicatorSize = dpToPx(context, indicatorSize);
        indicatorMargin = dpToPx(context, indicatorMargin);
    }

    public void setPageCount(int size) {
        if (indicators == null) {
            indicators = new ArrayList<>();
        } else {
            // Clearing both the list and the child views keeps list entry i matched to child i
            // when the count changes.
            indicators.clear();
            removeAllViews();
        }

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            Button btn = new Button(context);
            // unselected indicator image
            imageView.setImageResource(2131689903);
            addView(imageView, params);

            indicators.add(imageView);
        }

        // A size of zero or less adds no dots, so nothing is marked.
        if (indicators.size() > 0) {
            // selected indicator image
            ((ImageView) indicators.get(0)).setImageResource(2131689904);
        }
    }

    public void setSelectedPage(int position) {
        for (int i = 0; i < indicators.size(); i++) {
			/*
			 * 阿拉伯, 和希伯来语言环境下引导页的图片显示反过来
			 * */
            int index = (!Locale.getDefault().getLanguage().equals("ar") && !Locale.getDefault().getLanguage().equals("he")) ? position : (indicators.size() - (position + 1));
            if (i == index) {
                ((ImageView) indicators.get(i)).setImageResource(2131689904);
            } else {
                ((ImageView) indicators.get(i)).setImageResource(2131689903);
            }
        }
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
}
