package app.main.handlers;

import video.download.tube.player.browse.blion.primary.AcyHistory;

// The day (history id) that the history header's delete button removes.
public final class HistoryIdHolder {
    public final AcyHistory history;
    public long id;

    public HistoryIdHolder(AcyHistory history) {
        this.history = history;
    }
}
