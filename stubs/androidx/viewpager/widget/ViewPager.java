// Stand-in for AndroidX ViewPager (androidx.viewpager).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import G0.a_2;
import pager.PageSelectedListener;

// Pages side by side, one pager width each; a drag moves them and a release snaps to a page.
public class ViewPager extends ViewGroup {
    // populatePending
    public boolean u;
    private a_2 adapter;
    private final ArrayList<Object> items = new ArrayList<>();
    private final ArrayList<PageSelectedListener> listeners = new ArrayList<>();
    private int current;
    private int offscreenLimit = 1;
    private int scrollState;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Unlike ViewPager, getItemPosition is never asked here, so existing pages keep their
            // index after a data change.
            p();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) adapter.destroyItem(this, i, items.get(i));
            }
        }
        items.clear();
        adapter = newAdapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            p();
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        p();
    }

    public void addOnPageChangeListener(PageSelectedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    // populate: pages within the offscreen limit of the current one exist, the others are destroyed.
    public void p() {
        u = false;
        if (adapter == null) return;
        int count = adapter.getCount();
        while (items.size() > count) {
            Object item = items.remove(items.size() - 1);
            if (item != null) adapter.destroyItem(this, items.size(), item);
        }
        while (items.size() < count) items.add(null);
        current = Math.max(0, Math.min(current, count - 1));
        // The adapter gets no startUpdate, setPrimaryItem or finishUpdate calls here, unlike
        // ViewPager's populate.
        for (int i = 0; i < count; i++) {
            boolean keep = Math.abs(i - current) <= offscreenLimit;
            Object item = items.get(i);
            if (keep && item == null) {
                item = adapter.instantiateItem(this, i);
                if (item instanceof View && ((View) item).getParent() == null) addView((View) item);
                items.set(i, item);
            } else if (!keep && item != null) {
                adapter.destroyItem(this, i, item);
                items.set(i, null);
            }
        }
        requestLayout();
    }

    // setCurrentItemInternal(item, smoothScroll, always, velocity): the page shows at once.
    public void u(int item, int velocity, boolean smooth, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && !always) return;
        boolean changed = item != current;
        current = item;
        p();
        scrollTo(current * pageWidth(), 0);
        if (changed) {
            for (PageSelectedListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        }
        // The state goes straight to idle with no settling phase, unlike ViewPager, which reports
        // settling while it scrolls to the page.
        setScrollState(0);
    }

    public void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        for (PageSelectedListener listener : new ArrayList<>(listeners)) listener.onPageScrollStateChanged(state);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && adapter.isViewFromObject(child, items.get(i))) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOf(child);
            if (position < 0) continue;
            int left = getPaddingLeft() + position * w;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(current * pageWidth(), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int w = pageWidth();
        if (w <= 0) return;
        int position = l / w;
        int offset = l - position * w;
        for (PageSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(position, offset / (float) w, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // No check is made whether a child can scroll horizontally, which ViewPager does
                // before it takes the drag.
                if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) startDrag(ev);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev);
                if (dragging) {
                    int max = (adapter.getCount() - 1) * pageWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - ev.getX()))), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = downX - ev.getX();
                    // Velocity is ignored, so the target depends on distance alone: with a 1000 px
                    // page and a smaller touch slop, the threshold is 200 px, and a 250 px
                    // leftward drag moves one page forward, where ViewPager also weighs fling
                    // speed.
                    int threshold = Math.max(touchSlop, pageWidth() / 5);
                    u(current + (moved > threshold ? 1 : moved < -threshold ? -1 : 0), 0, true, true);
                }
                break;
        }
        return true;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        setScrollState(1);
    }
}
