/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a FrameLayout that holds one content
 * child (declared in XML, usually a RecyclerView) and adds a text header above it and a
 * ClassicsFooter below it.
 * - Pulling the content down while it is at its top starts a refresh; pulling it up while it is
 *   at its end starts a load-more (autoRefresh()/autoLoadMore() start them directly). The pull
 *   must pass the header/footer height; the listener is then called with this layout.
 * - finishRefresh(delay)/finishLoadMore(delay) end them after the delay and move the content back.
 * - setEnableRefresh/setEnableLoadMore switch the two off; after setNoMoreData(true) a pull-up only
 *   shows ClassicsFooter.REFRESH_FOOTER_NOTHING and loads nothing. A side without a listener does
 *   not start.
 * Left out: the library's headers/footers and XML attributes, animations (the content jumps),
 * automatic load-more on fling, nested scrolling, and every member the app does not call.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final String HEADER_PULLING = "下拉可以刷新";
    private static final String HEADER_RELEASE = "释放立即刷新";
    private static final String HEADER_REFRESHING = "正在刷新...";

    private final TextView header;
    private final ClassicsFooter footer;
    private final int touchSlop;
    private int headerHeight;
    private int footerHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean headerTranslationContent = true;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean refreshing;
    private boolean loading;
    /** 1 while the user pulls down, -1 while the user pulls up, 0 otherwise. */
    private int dragDirection;
    private float downY;
    /** Pull distance in px: positive shows the header, negative the footer. */
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(60);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setTextSize(14);
        header.setVisibility(GONE);
        footer = new ClassicsFooter(context);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEnableHeaderTranslationContent(boolean enabled) {
        headerTranslationContent = enabled;
    }

    /** Height of the header in dp; the pull-down must reach it to start a refresh. */
    public void setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        if (header.getLayoutParams() != null) {
            header.getLayoutParams().height = headerHeight;
            header.requestLayout();
        }
    }

    /** Height of the footer in dp; the pull-up must reach it to start a load-more. */
    public void setFooterHeight(float heightDp) {
        footerHeight = dp(heightDp);
        if (footer.getLayoutParams() != null) {
            footer.getLayoutParams().height = footerHeight;
            footer.requestLayout();
        }
    }

    public ClassicsFooter getRefreshFooter() {
        return footer;
    }

    /** Starts a refresh as if the user had pulled down; false when refresh cannot start now. */
    public boolean autoRefresh() {
        if (!canPullDown()) {
            return false;
        }
        refreshing = true;
        header.setText(HEADER_REFRESHING);
        moveTo(headerHeight);
        onRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as if the user had pulled up; false when it cannot start now. */
    public boolean autoLoadMore() {
        if (!canPullUp() || noMoreData) {
            return false;
        }
        loading = true;
        footer.setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
        moveTo(-footerHeight);
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            if (refreshing) {
                refreshing = false;
                if (!loading) {
                    moveTo(0);
                }
            }
        }, delayed);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (loading) {
                loading = false;
                if (!refreshing) {
                    moveTo(0);
                }
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = startDirection(ev.getY() - downY);
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = startDirection(dy);
                }
                if (dragDirection != 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    pull(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private int startDirection(float dy) {
        View content = getContent();
        if (dy > touchSlop && canPullDown() && (content == null || !canScroll(content, -1))) {
            return 1;
        }
        if (dy < -touchSlop && canPullUp() && (content == null || !canScroll(content, 1))) {
            return -1;
        }
        return 0;
    }

    private void pull(float dy) {
        if (dragDirection > 0) {
            float distance = Math.max(0, dy) / 2;
            header.setText(distance >= headerHeight ? HEADER_RELEASE : HEADER_PULLING);
            moveTo(distance);
        } else {
            float distance = Math.min(0, dy) / 2;
            if (noMoreData) {
                footer.setText(ClassicsFooter.REFRESH_FOOTER_NOTHING);
            } else {
                footer.setText(-distance >= footerHeight ? ClassicsFooter.REFRESH_FOOTER_RELEASE
                        : ClassicsFooter.REFRESH_FOOTER_PULLING);
            }
            moveTo(distance);
        }
    }

    private void release() {
        if (dragDirection > 0 && offset >= headerHeight) {
            autoRefresh();
        } else if (dragDirection < 0 && -offset >= footerHeight && !noMoreData) {
            autoLoadMore();
        } else {
            moveTo(0);
        }
    }

    /** Places header, footer and content for a pull distance (positive: header, negative: footer). */
    private void moveTo(float distance) {
        offset = distance;
        header.setVisibility(distance > 0 ? VISIBLE : GONE);
        header.setTranslationY(Math.min(distance, headerHeight) - headerHeight);
        footer.setVisibility(distance < 0 ? VISIBLE : GONE);
        footer.setTranslationY(footerHeight + Math.max(distance, -footerHeight));
        View content = getContent();
        if (content != null) {
            content.setTranslationY(distance > 0 && !headerTranslationContent ? 0 : distance);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && onRefreshListener != null && !refreshing && !loading;
    }

    private boolean canPullUp() {
        return enableLoadMore && onLoadMoreListener != null && !refreshing && !loading;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
