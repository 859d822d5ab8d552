package recycler;

import androidx.recyclerview.widget.RecyclerView;

// Adapter of the RowHolder lists (windows sheet, toggle list dialog).
public abstract class RowAdapter extends RecyclerView.Adapter<RowHolder> {
    // Shows the list again after its data changed.
    public final void refresh() {
        notifyDataSetChanged();
    }
}
