/*
 * Supplies a pull-to-refresh header that is a single centred text view whose text follows the
 * refresh layout's state changes. While refreshing, it shows the refreshing text if
 * setCanShowRefreshing(true) was called, and otherwise notifies the listener set through
 * setSetOnRefreshState.
 */
package com.zaldevel.agmnexus.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zaldevel.agmnexus.R;

public class CustomizeRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView stateText;
    /**
     * Defaults to false, so the listener path runs unless this is enabled.
     */
    private boolean canShowRefreshing;
    private OnRefreshStateListener onRefreshStateListener;

    public interface OnRefreshStateListener {
        void onRefreshState();
    }

    public CustomizeRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomizeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setText(R.string.refresh_header_pull);
        // The text fills the whole header in both directions.
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCanShowRefreshing(boolean canShowRefreshing) {
        this.canShowRefreshing = canShowRefreshing;
    }

    public void setSetOnRefreshState(OnRefreshStateListener listener) {
        onRefreshStateListener = listener;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States other than these three leave the text unchanged.
        if (newState == RefreshState.PullDownToRefresh) {
            stateText.setText(R.string.refresh_header_pull);
        } else if (newState == RefreshState.ReleaseToRefresh) {
            stateText.setText(R.string.refresh_header_release);
        } else if (newState == RefreshState.Refreshing) {
            if (canShowRefreshing) {
                stateText.setText(R.string.refresh_header_refreshing);
            } else if (onRefreshStateListener != null) {
                onRefreshStateListener.onRefreshState();
            }
        }
    }
}
