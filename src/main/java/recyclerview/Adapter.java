package recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter of the app's lists; refresh, notifyChanged and d all redraw every row. */
public abstract class Adapter extends RecyclerView.Adapter<ViewHolder> {
    /** Tells the list which row was removed from the data. */
    public final Rows list = new Rows();
    public final Rows changeNotifier = list;

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final class Rows {
        public void removeAt(int position) {
            notifyItemRemoved(position);
        }

        public void notifyRemoved(int position) {
            notifyItemRemoved(position);
        }
    }
}
