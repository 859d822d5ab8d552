/*
 * Feeds a RecyclerView-style list for one of five screens, chosen by kind: bookmarks (0), history
 * (1), pending download tasks (2), the download list (3) and search results (any other kind). For
 * each kind the adapter reads the list kept on its owner and takes a row's view type from the item
 * where the item has one. onCreateViewHolder inflates a matching row layout and wires its views,
 * then onBindViewHolder and bindItem put item data in. ClickHandler here is the single-type import
 * from app.click, which shadows this package's class of that name, so the kinds passed to it
 * belong to that class.
 */
package app.browse.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.E_2;

import base.ItemHolderBase;
import app.webview.compat.DelegatingAdapter;

import eddy.base.widget.HighLightTextView;

import app.click.AbstractItemHolder;
import app.click.CountItemHolder;
import app.click.CounterItemHolder;
import app.click.DateItemHolder;
import app.click.DownloadItem;
import app.click.DownloadItemHolder;
import app.click.ExtItemHolder;
import app.click.ClickHandler;
import app.click.ImageItemHolder;
import app.click.ProgressItemHolder;
import app.click.TaskItem;
import app.click.TaskItemHolder;
import app.click.ThumbItemHolder;

import java.util.ArrayList;

import model.BookmarkItem;
import history.HistoryItem;
import model.SearchResultItem;

import app.ads.DownloadCallback;
import app.sniff.DownloadFragment;
import app.ads.DownloadHandler;
import app.ads.DownloadListFragment;
import app.ads.OwnerHolder;
import app.ads.ResourceRequest;
import app.ads.SearchSubmitAltHolder;
import pages.SearchFragment;
import pages.SearchItemHolder;
import pages.SearchPairHolder;

import recyclerview.Adapter;
import recyclerview.ViewHolder;

import tabs.TabHolder;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.layer.Bookmark;
import video.download.tube.player.browse.blion.primary.AcyHistory;
import video.download.tube.player.browse.blion.widget.ProgressIndicator;
import app.main.handlers.HistoryViewHolder;

// kind selects the screen whose list this adapter shows.
public final class ItemAdapter extends Adapter {
	/**
	 * Every switch below casts owner to the same type for a given kind, so a new kind must be
	 * added to all of them.
	 */
	public final int kind;
	/**
	 * The screen object holding the list and the callbacks rows need; it is cast again on each
	 * call.
	 */
	public final Object owner;

	public ItemAdapter(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final int getItemCount() {
		// The bookmark, history, download list and search lists may be null and then count as zero
		// rows; the kind 2 list is sized directly, so it must not be null.
		ArrayList arrayList;
		switch (this.kind) {
		case 0:
			arrayList = ((Bookmark) this.owner).favorites;
			break;
		case 1:
			arrayList = ((AcyHistory) this.owner).visibleItems;
			break;
		case 2:
			return ((DownloadFragment) this.owner).pendingItems.size();
		case 3:
			arrayList = ((DownloadListFragment) this.owner).items;
			break;
		default:
			arrayList = ((SearchFragment) this.owner).items;
			break;
		}
		return arrayList == null ? 0 : arrayList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Kinds 1 to 4 read the viewType stored on each item, which onCreateViewHolder must
		// recognise; kind 0 uses the base adapter's type, and bookmark rows ignore viewType when
		// created.
		switch (this.kind) {
		case 1:
			return ((HistoryItem) ((AcyHistory) this.owner).visibleItems
					.get(position)).viewType;
		case 2:
			return ((TaskItem) ((DownloadFragment) this.owner).pendingItems
					.get(position)).viewType;
		case 3:
			return ((DownloadItem) ((DownloadListFragment) this.owner).items
					.get(position)).viewType;
		case 4:
			return ((SearchResultItem) ((SearchFragment) this.owner).items
					.get(position)).viewType;
		default:
			return super.getItemViewType(position);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Kind 3 binds through AbstractItemHolder here; every other kind goes through bindItem,
		// which repeats the same per-kind list lookup.
		switch (this.kind) {
		case 0:
			bindItem((ItemHolderBase) holder, position);
			return;
		case 1:
			bindItem((ItemHolderBase) holder, position);
			return;
		case 2:
			bindItem((ItemHolderBase) holder, position);
			return;
		case 3:
			DownloadItem downloadItem = (DownloadItem) ((DownloadListFragment) this.owner).items
					.get(position);
			((AbstractItemHolder) holder).bind(downloadItem);
			return;
		default:
			bindItem((ItemHolderBase) holder, position);
			break;
		}
	}

	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		switch (this.kind) {
		// Every bookmark row gets the same layout whatever viewType is, wrapped by the bookmark
		// constructor of ItemViewHolder.
		case 0: {
			Bookmark bookmark = (Bookmark) this.owner;
			return new ItemViewHolder(bookmark, LayoutInflater
					.from(bookmark.context).inflate(R.layout.item_bookmark,
							viewGroup, false));
		}
		case 1: {
			AcyHistory acyHistory = (AcyHistory) this.owner;
			// History type 1 gives an entry row and type 2 a title row; any other type leaves the
			// switch and returns null.
			if (viewType == 1) {
				return new HistoryViewHolder(acyHistory, LayoutInflater.from(
						acyHistory).inflate(R.layout.item_history,
						viewGroup, false));
			} else if (viewType == 2) {
				return new ItemViewHolder(acyHistory, LayoutInflater.from(
						acyHistory).inflate(
						R.layout.item_history_title, viewGroup, false));
			}
			break;
		}
		case 2: {
			DownloadFragment downloadFragment = (DownloadFragment) this.owner;
			// Type 1 builds a current-task row and type 2 a finished-video row. Each holder gets
			// its own listener with a different kind and keeps a page-action object taken from the
			// owner.
			if (viewType == 1) {
				E_2 activity = downloadFragment.activity;
				DelegatingAdapter delegatingAdapter = downloadFragment.refreshTask;
				View view = LayoutInflater.from(activity).inflate(
						R.layout.item_left_current_download, viewGroup, false);
				TaskItemHolder taskItemHolder = new TaskItemHolder(view);
				ClickHandler listener = new ClickHandler(1, taskItemHolder);
				taskItemHolder.clickListener = listener;
				taskItemHolder.pageActions = delegatingAdapter;
				taskItemHolder.rootView = view;
				taskItemHolder.markView = view.findViewById(R.id.mark_view);
				taskItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View actionView = taskItemHolder.actionView = view.findViewById(R.id.action_area);
				taskItemHolder.statusView = (TextView) view.findViewById(R.id.tv_status);
				taskItemHolder.infoView = view.findViewById(R.id.info_layout);
				taskItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				taskItemHolder.dividerView = view.findViewById(R.id.divider);
				View primaryButton = taskItemHolder.primaryButton = view.findViewById(R.id.btn_primary);
				View secondaryButton = taskItemHolder.secondaryButton = view.findViewById(R.id.btn_secondary);
				View optionsButton = taskItemHolder.optionsButton = view.findViewById(R.id.btn_options);
				// The task row's root view gets no listener; only the action area and the three
				// buttons respond.
				actionView.setOnClickListener(listener);
				primaryButton.setOnClickListener(listener);
				secondaryButton.setOnClickListener(listener);
				optionsButton.setOnClickListener(listener);
				return taskItemHolder;
			} else if (viewType == 2) {
				E_2 activity = downloadFragment.activity;
				TabHolder tabHolder = downloadFragment.cancelTask;
				View view = LayoutInflater.from(activity).inflate(
						R.layout.item_left_downloaded_video, viewGroup, false);
				DownloadItemHolder downloadItemHolder = new DownloadItemHolder(view);
				ClickHandler listener = new ClickHandler(0, downloadItemHolder);
				downloadItemHolder.clickListener = listener;
				downloadItemHolder.pageActions = tabHolder;
				downloadItemHolder.rootView = view;
				downloadItemHolder.markView = view.findViewById(R.id.mark_view);
				downloadItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View actionView = downloadItemHolder.actionView = view.findViewById(R.id.action_area);
				downloadItemHolder.infoView = view.findViewById(R.id.info_layout);
				downloadItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				downloadItemHolder.dividerView = view.findViewById(R.id.divider);
				View primaryButton = downloadItemHolder.primaryButton = view.findViewById(R.id.btn_primary);
				View optionsButton = downloadItemHolder.optionsButton = view.findViewById(R.id.btn_options);
				// Unlike the task row, the whole downloaded row is clickable, along with its
				// action area and two buttons.
				view.setOnClickListener(listener);
				actionView.setOnClickListener(listener);
				primaryButton.setOnClickListener(listener);
				optionsButton.setOnClickListener(listener);
				return downloadItemHolder;
			}
			break;
		}
		case 3: {
			DownloadListFragment downloadListFragment = (DownloadListFragment) this.owner;
			// Download list types are 4, 5, 1 or 2, 3, 11, 12 and 13, each with its own layout;
			// any other type leaves the switch and returns null.
			if (viewType == 4) {
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_title_with_left_icon, viewGroup, false);
				CountItemHolder countItemHolder = new CountItemHolder(view);
				countItemHolder.rootView = view;
				// Only the label is found and no listener is set, so this row does not react to
				// taps.
				countItemHolder.labelView = (TextView) view.findViewById(R.id.tv_label);
				return countItemHolder;
			} else if (viewType == 5) {
				DownloadCallback callback = downloadListFragment.completedHeaderCallback;
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_counter, viewGroup, false);
				CounterItemHolder counterItemHolder = new CounterItemHolder(view);
				counterItemHolder.callback = callback;
				counterItemHolder.rootView = view;
				counterItemHolder.labelView = (TextView) view.findViewById(R.id.tv_label);
				(counterItemHolder.moreButton = view.findViewById(R.id.btn_more))
						.setOnClickListener(new ClickHandler(4, counterItemHolder));
				return counterItemHolder;
			} else if (viewType == 1 || viewType == 2) {
				DownloadHandler downloadHandler = downloadListFragment.progressRowHandler;
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_loading_or_complete, viewGroup, false);
				ProgressItemHolder progressItemHolder = new ProgressItemHolder(view);
				ClickHandler listener = new ClickHandler(2, progressItemHolder);
				progressItemHolder.handler = downloadHandler;
				progressItemHolder.rootView = view;
				progressItemHolder.markView = view.findViewById(R.id.mark_view);
				progressItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View moreButton = progressItemHolder.moreButton = view.findViewById(R.id.btn_more);
				progressItemHolder.progressIndicator = (ProgressIndicator) view.findViewById(R.id.progress_view);
				progressItemHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
				progressItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				progressItemHolder.speedView = (TextView) view.findViewById(R.id.tv_speed);
				ImageView optionsIcon = progressItemHolder.optionsIcon = (ImageView) view.findViewById(R.id.btn_options);
				progressItemHolder.progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
				view.setOnClickListener(listener);
				moreButton.setOnClickListener(listener);
				optionsIcon.setOnClickListener(listener);
				return progressItemHolder;
			} else if (viewType == 3) {
				// Types 3, 11, 12 and 13 each read a different OwnerHolder field from the fragment
				// and pair it with a listener kind of their own: 3, 7, 5 and 6.
				OwnerHolder pauseCommand = downloadListFragment.hlsRowOwner;
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_paused_or_downloading, viewGroup, false);
				ImageItemHolder imageItemHolder = new ImageItemHolder(view);
				ClickHandler listener = new ClickHandler(3, imageItemHolder);
				imageItemHolder.ownerHolder = pauseCommand;
				imageItemHolder.rootView = view;
				imageItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View moreButton = imageItemHolder.moreButton = view.findViewById(R.id.btn_more);
				imageItemHolder.thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
				imageItemHolder.stateView = (TextView) view.findViewById(R.id.tv_state);
				imageItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				imageItemHolder.overlayView = view.findViewById(R.id.thumb_overlay);
				ImageView toggleIcon = imageItemHolder.toggleIcon = (ImageView) view.findViewById(R.id.btn_toggle);
				ImageView actionIcon = imageItemHolder.actionIcon = (ImageView) view.findViewById(R.id.btn_action);
				imageItemHolder.progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
				// The whole row, the more button and both icons share one listener.
				view.setOnClickListener(listener);
				moreButton.setOnClickListener(listener);
				toggleIcon.setOnClickListener(listener);
				actionIcon.setOnClickListener(listener);
				return imageItemHolder;
			} else if (viewType == 11) {
				OwnerHolder resumeCommand = downloadListFragment.videoRowOwner;
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_thumb_title_content_ext, viewGroup, false);
				ThumbItemHolder thumbItemHolder = new ThumbItemHolder(view);
				ClickHandler listener = new ClickHandler(7, thumbItemHolder);
				thumbItemHolder.ownerHolder = resumeCommand;
				thumbItemHolder.rootView = view;
				thumbItemHolder.markView = view.findViewById(R.id.mark_view);
				thumbItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View moreButton = thumbItemHolder.moreButton = view.findViewById(R.id.btn_more);
				thumbItemHolder.thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
				thumbItemHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
				thumbItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				thumbItemHolder.extView = (TextView) view.findViewById(R.id.tv_ext);
				// File rows of types 11, 12 and 13 respond on the whole row and on the more button
				// only.
				view.setOnClickListener(listener);
				moreButton.setOnClickListener(listener);
				return thumbItemHolder;
			} else if (viewType == 12) {
				OwnerHolder deleteCommand = downloadListFragment.audioRowOwner;
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_title_left_icon_right_time_size_ext, viewGroup, false);
				DateItemHolder dateItemHolder = new DateItemHolder(view);
				ClickHandler listener = new ClickHandler(5, dateItemHolder);
				dateItemHolder.ownerHolder = deleteCommand;
				dateItemHolder.rootView = view;
				dateItemHolder.markView = view.findViewById(R.id.mark_view);
				dateItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View moreButton = dateItemHolder.moreButton = view.findViewById(R.id.btn_more);
				dateItemHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
				dateItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				dateItemHolder.extView = (TextView) view.findViewById(R.id.tv_ext);
				view.setOnClickListener(listener);
				moreButton.setOnClickListener(listener);
				return dateItemHolder;
			} else if (viewType == 13) {
				OwnerHolder cancelCommand = downloadListFragment.fileRowOwner;
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_title_left_time_size_right_ext, viewGroup, false);
				ExtItemHolder extItemHolder = new ExtItemHolder(view);
				ClickHandler listener = new ClickHandler(6, extItemHolder);
				extItemHolder.ownerHolder = cancelCommand;
				extItemHolder.rootView = view;
				extItemHolder.markView = view.findViewById(R.id.mark_view);
				extItemHolder.titleView = (TextView) view.findViewById(R.id.tv_name);
				View moreButton = extItemHolder.moreButton = view.findViewById(R.id.btn_more);
				extItemHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
				extItemHolder.sizeView = (TextView) view.findViewById(R.id.tv_size);
				extItemHolder.extView = (TextView) view.findViewById(R.id.tv_ext);
				view.setOnClickListener(listener);
				moreButton.setOnClickListener(listener);
				return extItemHolder;
			}
			break;
		}
		default: {
			SearchFragment searchFragment = (SearchFragment) this.owner;
			// Search type 1 uses the single-text holder and types 2 and 3 the two-text holder;
			// bindItem tells them apart with instanceof, so both places must stay in step.
			if (viewType == 1) {
				return new SearchItemHolder(searchFragment, (LayoutInflater.from(
						searchFragment.context).inflate(R.layout.item_hot_word,
						viewGroup, false)));
			} else if (viewType == 2 || viewType == 3) {
				return new SearchPairHolder(searchFragment,
						(LayoutInflater.from(searchFragment.context).inflate(
								R.layout.item_result_2_layout, viewGroup, false)));
			}
			break;
		}
		}
		// Reached by any view type the branches above don't handle, giving a null holder.
		return null;
	}

	@Override
	public final void g(ViewHolder viewHolder) {
	}

	@Override
	public final void h(ViewHolder viewHolder) {
	}

	/**
	 * Reads the item at position from the same list getItemCount sized, so position must be in
	 * range for it, and hands it to the holder.
	 */
	public final void bindItem(ItemHolderBase itemHolderBase, int position) {
		switch (this.kind) {
		case 0:
			BookmarkItem bookmarkItem = (BookmarkItem) ((Bookmark) this.owner).favorites.get(position);
			itemHolderBase.bind(bookmarkItem);
			return;
		case 1:
			HistoryItem historyItem = (HistoryItem) ((AcyHistory) this.owner).visibleItems.get(position);
			itemHolderBase.bind(historyItem);
			return;
		case 2:
			TaskItem taskItem = (TaskItem) ((DownloadFragment) this.owner).pendingItems.get(position);
			itemHolderBase.bind(taskItem);
			return;
		case 3:
			((AbstractItemHolder) itemHolderBase).bind(
					(DownloadItem) ((DownloadListFragment) this.owner).items.get(position));
			return;
		default:
			SearchFragment searchFragment = (SearchFragment) this.owner;
			// Each bind sets the current search keyword on the text views and makes a new click
			// listener around this item, so a recycled row leads to the item it now shows, not one
			// it showed earlier.
			if (itemHolderBase instanceof SearchItemHolder) {
				SearchItemHolder searchItemHolder = (SearchItemHolder) itemHolderBase;
				searchItemHolder.item = (SearchResultItem) searchFragment.items.get(position);
				HighLightTextView textView = searchItemHolder.textView;
				SearchFragment fragment = searchItemHolder.fragment;
				textView.setKeyWord(fragment.keyWord);
				textView.setText(searchItemHolder.item.summary);
				searchItemHolder.itemView.setOnClickListener(new ClickHandler(21, new ResourceRequest(fragment, searchItemHolder.item)));
			} else {
				SearchPairHolder searchPairHolder = (SearchPairHolder) itemHolderBase;
				searchPairHolder.item = (SearchResultItem) searchFragment.items.get(position);
				HighLightTextView leftText = searchPairHolder.leftText;
				SearchFragment fragment = searchPairHolder.fragment;
				leftText.setKeyWord(fragment.keyWord);
				HighLightTextView rightText = searchPairHolder.rightText;
				rightText.setKeyWord(fragment.keyWord);
				// The pair row shows the title on the left and the summary on the right, both with
				// the keyword set, and uses listener kind 22 where the single row uses 21.
				leftText.setText(searchPairHolder.item.title);
				rightText.setText(searchPairHolder.item.summary);
				searchPairHolder.itemView.setOnClickListener(new ClickHandler(22, new SearchSubmitAltHolder(fragment, searchPairHolder.item)));
			}
			return;
		}
	}
}
