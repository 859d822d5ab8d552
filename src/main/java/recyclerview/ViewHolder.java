package recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row view holder of the app's lists. */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
