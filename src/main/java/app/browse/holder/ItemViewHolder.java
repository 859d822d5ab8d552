/*
 * Holds one row of either the bookmark list or the history title list; the constructor used fixes
 * kind and owner. bind stores the item in boundItem so a later click can read it back.
 */
package app.browse.holder;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import base.ItemHolderBase;
import base.ItemModelBase;
import model.BookmarkItem;
import history.HistoryItem;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.layer.Bookmark;
import video.download.tube.player.browse.blion.primary.AcyHistory;

public final class ItemViewHolder extends ItemHolderBase {
	public final int kind;
	public final KeyEvent.Callback owner;
	public final View detailView;
	public final View rootView;
	public final TextView titleView;
	public ItemModelBase boundItem;

	/**
	 * A bookmark row is clicked as a whole through this package's ClickHandler kind 0, which reads
	 * boundItem when tapped.
	 */
	public ItemViewHolder(Bookmark bookmark, View view) {
		super(view);
		this.kind = 0;
		this.owner = bookmark;
		ClickHandler clickHandler = new ClickHandler(0, this);
		this.rootView = view;
		this.titleView = (TextView) view.findViewById(R.id.accelerate);
		// The view is kept in a View field, so bind casts it back to TextView before setting the
		// detail.
		this.detailView = (TextView) view.findViewById(R.id.file_type);
		view.setOnClickListener(clickHandler);
	}

	/**
	 * History title rows keep the whole row as detailView and listen only on the child stored as
	 * rootView, through listener kind 14 of app.click.ClickHandler.
	 */
	public ItemViewHolder(AcyHistory acyHistory, View view) {
		super(view);
		this.kind = 1;
		this.owner = acyHistory;
		app.click.ClickHandler clickListener = new app.click.ClickHandler(14, this);
		this.detailView = view;
		this.titleView = (TextView) view.findViewById(R.id.accelerate);
		this.rootView = view.findViewById(R.id.up);
		this.rootView.setOnClickListener(clickListener);
	}

	@Override
	public final void bind(ItemModelBase item) {
		switch (this.kind) {
		case 0:
			// Both branches store the item in boundItem first; a bookmark row also shows its
			// detail, while a history row shows only its title.
			BookmarkItem bookmark = (BookmarkItem) item;
			this.boundItem = bookmark;
			this.titleView.setText(bookmark.title);
			((TextView) this.detailView).setText(((BookmarkItem) this.boundItem).detail);
			return;
		default:
			HistoryItem history = (HistoryItem) item;
			this.boundItem = history;
			this.titleView.setText(history.title);
			return;
		}
	}
}
