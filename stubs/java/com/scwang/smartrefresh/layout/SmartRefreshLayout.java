// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not served):
// the layout around one list. Pulling down at the top refreshes; pulling up at the end, or scrolling
// a RecyclerView to its end, loads more until finishLoadMoreWithNoMoreData.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /** A load-more is running: the end of the list asks no second one until it finishes. */
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    private boolean mPulled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View list = getChildAt(0);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMoreAtEnd();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only watches the drag; the list still gets every event.
        View list = getChildAt(0);
        if (list != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    mPulled = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - mDownY;
                    // A drag past the touch slop starts the refresh at once in this stub, with no
                    // header and no wait for release, unlike SmartRefreshLayout, which refreshes
                    // on release after a long enough pull.
                    if (!mPulled && dy > mTouchSlop && !list.canScrollVertically(-1)) {
                        mPulled = true;
                        autoRefresh();
                    } else if (!mPulled && dy < -mTouchSlop && !list.canScrollVertically(1)) {
                        mPulled = true;
                        loadMoreAtEnd();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMoreAtEnd() {
        if (!mLoading && !mNoMoreData && mLoadMoreListener != null) {
            autoLoadMore();
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public void autoRefresh() {
        // Nothing here marks a refresh as running, so each call reaches the listener again, unlike
        // SmartRefreshLayout, which ignores autoRefresh while it is already refreshing.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public void autoLoadMore() {
        if (mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** A refreshed list starts from its first page, so it may load more again. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        mLoading = false;
        mNoMoreData = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }
}
