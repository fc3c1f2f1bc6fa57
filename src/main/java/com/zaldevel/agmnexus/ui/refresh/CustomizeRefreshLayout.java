/*
 * A SmartRefreshLayout with a 300 ms rebound, no automatic load-more, and a helper that ends
 * whichever refresh or load is running. When the header is a CustomizeRefreshHeader, its
 * refresh-state callback ends the refresh as unsuccessful.
 */
package com.zaldevel.agmnexus.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class CustomizeRefreshLayout extends SmartRefreshLayout {
    private CustomizeRefreshHeader refreshHeader;

    public CustomizeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomizeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setReboundDuration(300);
        setEnableAutoLoadMore(false);
        // Only a header already present when init runs gets the callback.
        if (getRefreshHeader() instanceof CustomizeRefreshHeader) {
            refreshHeader = (CustomizeRefreshHeader) getRefreshHeader();
            if (refreshHeader != null) {
                refreshHeader.setSetOnRefreshState(new CustomizeRefreshHeader.OnRefreshStateListener() {
                    @Override
                    public void onRefreshState() {
                        // Passing false marks the refresh as unsuccessful.
                        finishRefresh(false);
                    }
                });
            }
        }
    }

    public void finishCurrentRefresh() {
        // Loading means a load-more is in progress; any other state is ended as a refresh.
        if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else {
            finishRefresh();
        }
    }
}
