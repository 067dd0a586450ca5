/*
 * Pages through its children by visibility: currentPage indexes the child left VISIBLE, a newly
 * added child starts GONE unless it lands at that index, and a finished horizontal drag longer
 * than the touch slop moves the index by one within bounds.
 */
package com.quabevik.homepack.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows one of its child views at a time, in the order they were added. A horizontal swipe
 * moves to the next page (right to left) or the previous one (left to right).
 */
public class PagedView extends FrameLayout {

    /**
     * Minimum drag in pixels, scaled for the display, that must be exceeded before a touch changes
     * page.
     */
    private final int touchSlop;
    private int currentPage;
    private float downX;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // With currentPage 0, the first child added becomes visible and each later one appended is
        // hidden.
        child.setVisibility(indexOfChild(child) == currentPage ? VISIBLE : GONE);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Without the reset, the children of a new list would all start hidden unless one landed
        // at the old index.
        currentPage = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true claims the gesture, so the matching UP event is delivered here
                // too.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A negative dx means the finger moved left: down at 250 and up at 50 gives -200,
                // past the slop, so the next page shows.
                if (dx < -touchSlop) {
                    showPage(currentPage + 1);
                } else if (dx > touchSlop) {
                    showPage(currentPage - 1);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void showPage(int page) {
        // Out-of-range targets are ignored, so swiping past the first or last page leaves the
        // current one shown.
        if (page < 0 || page >= getChildCount()) {
            return;
        }
        getChildAt(currentPage).setVisibility(GONE);
        getChildAt(page).setVisibility(VISIBLE);
        currentPage = page;
    }
}
