package net.teltanex.cfr1907.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: touches reach ViewPager with x and y swapped, and a page
 * transformer moves each page from its horizontal slot to the matching vertical one.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
    }

    /**
     * Maps a vertical drag onto a horizontal one, scaled so a full-height drag is a full-width one.
     * Applying it twice gives the original coordinates back.
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // the same event goes on to the children, so it is given its own coordinates back
        swapXY(event);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // position is measured in page widths; pages away also counts the page margin
            float pagesAway = position * page.getWidth() / (page.getWidth() + getPageMargin());
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // cancel the horizontal slot and take the vertical one instead
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(pagesAway * (page.getHeight() + getPageMargin()));
            }
        }
    }
}
