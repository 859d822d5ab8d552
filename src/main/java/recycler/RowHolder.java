package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// View holder of the RowAdapter lists (windows, list dialog rows).
public class RowHolder extends RecyclerView.ViewHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
