/*
 * ViewPager that ignores user swipes by default and changes page mainly through code. Both
 * setCurrentItem overloads open the isCanScroll gate only for the page change and shut it
 * afterwards. setScanScroll lets callers reopen touch paging until the next setCurrentItem.
 */
package com.solvirix.scientificstudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * While false, touches are not taken, so a user drag cannot move pages.
     */
    private boolean isCanScroll = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only the inflation constructor creates a GestureNavigationBounds for this pager; the
        // one-argument constructor does not.
        new GestureNavigationBounds(this);

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        isCanScroll = true;
        super.setCurrentItem(item, smoothScroll);
        // This is reset to false unconditionally, so an earlier setScanScroll(true) is lost after
        // any programmatic page change.
        isCanScroll = false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes through the two-argument overload with false, so the page jumps without
        // animation.
        setCurrentItem(item, false);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips ViewPager's own handling entirely, so no drag is tracked while
        // the flag is false.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
