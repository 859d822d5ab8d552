/*
 * Keeps the pinned day header in step with scrolling by walking back from the first row index to
 * the nearest day title and showing that title.
 */
package handlers;

import androidx.recyclerview.widget.RecyclerView;

import history.HistoryItem;

import java.util.ArrayList;

import video.download.tube.player.browse.blion.primary.AcyHistory;

// Keeps the pinned header on the day of the first visible history row.
public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final AcyHistory history;

    public HistoryScrollListener(int kind, AcyHistory history) {
        this.history = history;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ArrayList items = history.visibleItems;
        int first = history.layoutManager.N0();
        // Returns early when the list is unset or the index is negative or past the end of the
        // list.
        if (items == null || first < 0 || first >= items.size()) {
            return;
        }
        // Scanning backward finds the title of the day the row belongs to; e.g. first = 5 with a
        // title at 3 shows row 3.
        for (int i = first; i >= 0; i--) {
            HistoryItem item = (HistoryItem) items.get(i);
            if (item.viewType == 2) {
                // Equal day ids mean the header already shows this day, so the text is left alone;
                // the loop stops at the first title either way.
                if (item.id != history.header.idHolder.id) {
                    history.header.show(item);
                }
                return;
            }
        }
    }
}
