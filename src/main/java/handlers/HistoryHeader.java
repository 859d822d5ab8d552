package handlers;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.click.ClickHandler;
import app.main.handlers.HistoryIdHolder;

import history.HistoryItem;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyHistory;

/**
 * The day title pinned over the history list: it names the day of the top rows and its delete
 * button removes that day.
 */
public final class HistoryHeader {
    public final FrameLayout view;
    public final TextView titleView;
    public final HistoryIdHolder idHolder;
    public String title;
    public long timestamp;

    public HistoryHeader(AcyHistory history) {
        view = new FrameLayout(history);
        LayoutInflater.from(history).inflate(R.layout.item_history_title, view, true);
        titleView = view.findViewById(R.id.accelerate);
        idHolder = new HistoryIdHolder(history);
        view.findViewById(R.id.up).setOnClickListener(new ClickHandler(16, idHolder));
    }

    // Shows the day of the given title row.
    public void show(HistoryItem day) {
        idHolder.id = day.id;
        timestamp = day.time;
        title = day.title;
        titleView.setText(title);
    }
}
