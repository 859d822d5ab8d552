// Stand-in for AndroidX RecyclerView (androidx.recyclerview).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

// A simple list: one holder per item, stacked in a scrolling LinearLayout whose orientation comes
// from the layout manager.
public class RecyclerView extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        // Called when a holder's view joins the list (g) and leaves it (h).
        public void g(VH holder) {
        }

        public void h(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) view.refresh();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView view : views) view.rebind(start, count);
        }

        public final void notifyItemInserted(int position) {
            // Inserts and removals rebuild by position, so holders do not follow their items,
            // unlike RecyclerView, which moves holders with their items.
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class LayoutManager {
        RecyclerView view;
        // LinearLayout.VERTICAL (1) or HORIZONTAL (0).
        int orientation = 1;

        public void requestLayout() {
            if (view != null) view.requestLayout();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private FrameLayout scroller;
    private LinearLayout rows;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int scrollState;
    private final Runnable settle = () -> setScrollState(SCROLL_STATE_IDLE);

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) layoutManager.view = null;
        layoutManager = manager;
        removeAllViews();
        scroller = null;
        if (manager == null) return;
        // A manager still attached elsewhere is silently taken over, where RecyclerView throws
        // IllegalArgumentException.
        manager.view = this;
        boolean vertical = manager.orientation == LinearLayout.VERTICAL;
        scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScroll(x - oldX, y - oldY));
        if (rows == null) rows = new LinearLayout(getContext());
        else ((ViewGroup) rows.getParent()).removeView(rows);
        rows.setOrientation(manager.orientation);
        scroller.addView(rows, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        super.addView(scroller, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.views.remove(this);
        clearRows();
        adapter = newAdapter;
        if (adapter != null) adapter.views.add(this);
        refresh();
    }

    // addOnScrollListener
    public void j(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // findViewHolderForAdapterPosition
    public ViewHolder H(int position) {
        // Off-screen positions still give a holder here, because every item is built; RecyclerView
        // returns null for items it has not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private void clearRows() {
        for (ViewHolder holder : holders) {
            rows.removeView(holder.itemView);
            adapter.h(holder);
        }
        holders.clear();
    }

    // Rebuilds the rows: holders are reused by position while the view type matches.
    void refresh() {
        if (adapter == null || rows == null) return;
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            rows.removeView(holder.itemView);
            adapter.h(holder);
        }
        // Every item is created and bound, visible or not, unlike RecyclerView, which binds only
        // the items it lays out.
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                if (holder != null) {
                    rows.removeView(holder.itemView);
                    adapter.h(holder);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) holders.set(i, holder);
                else holders.add(holder);
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params == null) params = rows.getOrientation() == LinearLayout.VERTICAL
                        ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rows.addView(holder.itemView, i, params);
                adapter.g(holder);
            }
            adapter.onBindViewHolder(holder, i);
        }
    }

    void rebind(int start, int count) {
        if (adapter == null || rows == null) return;
        for (int i = start; i < start + count && i < holders.size(); i++) {
            if (holders.get(i).viewType != adapter.getItemViewType(i)) {
                refresh();
                return;
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    // First (last false) or last item whose row shows in the scrolled window, or -1.
    int visiblePosition(boolean first) {
        int found = -1;
        if (scroller == null) return found;
        int from = scroller.getScrollX() + scroller.getScrollY();
        int to = from + (rows.getOrientation() == LinearLayout.VERTICAL ? scroller.getHeight() : scroller.getWidth());
        for (int i = 0; i < holders.size(); i++) {
            View v = holders.get(i).itemView;
            boolean vertical = rows.getOrientation() == LinearLayout.VERTICAL;
            int start = vertical ? v.getTop() : v.getLeft();
            int end = vertical ? v.getBottom() : v.getRight();
            if (v.getVisibility() != View.GONE && end > from && start < to) {
                found = i;
                if (first) break;
            }
        }
        return found;
    }

    private void onScroll(int dx, int dy) {
        // Any scroll change, including programmatic ones, reports DRAGGING, and idle follows 100
        // ms after the last one; RecyclerView's SETTLING state never occurs here.
        if (scrollState == SCROLL_STATE_IDLE) setScrollState(SCROLL_STATE_DRAGGING);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
        removeCallbacks(settle);
        postDelayed(settle, 100);
    }

    private void setScrollState(int state) {
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, state);
    }
}
