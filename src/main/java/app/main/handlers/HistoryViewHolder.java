/*
 * Shows one visited page. A single ClickHandler of kind 15 serves both the whole row and its
 * delete button, and bind stores the row's HistoryItem in item before filling the title and URL
 * views.
 */
package app.main.handlers;

import android.view.View;
import android.widget.TextView;

import app.click.ClickHandler;

import base.ItemHolderBase;
import base.ItemModelBase;

import history.HistoryItem;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyHistory;

// A visited page in the history: a tap opens it, the delete button removes it.
public final class HistoryViewHolder extends ItemHolderBase {
    public final AcyHistory history;
    public final View openView;
    public final View deleteView;
    public final TextView titleView;
    public final TextView urlView;
    public HistoryItem item;

    public HistoryViewHolder(AcyHistory history, View view) {
        super(view);
        this.history = history;
        ClickHandler clickHandler = new ClickHandler(15, this);
        this.openView = view;
        this.deleteView = view.findViewById(R.id.history_delete);
        this.titleView = view.findViewById(R.id.history_title);
        this.urlView = view.findViewById(R.id.history_url);
        view.setOnClickListener(clickHandler);
        deleteView.setOnClickListener(clickHandler);
    }

    @Override
    public void bind(ItemModelBase model) {
        // A model that is not a HistoryItem throws ClassCastException here. item is replaced on
        // every bind, so it follows the row currently shown.
        item = (HistoryItem) model;
        titleView.setText(item.title);
        urlView.setText(item.url);
    }
}
