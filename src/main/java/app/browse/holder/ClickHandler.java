/*
 * Routes a click to one of several screen actions, chosen by the kind given at construction, with
 * owner holding the object that action works on. One instance is made per view or row. onClick
 * casts owner to the type its kind expects, so a kind and owner that don't match throw
 * ClassCastException only when the view is tapped. Every kind outside 0 to 7 takes the default
 * branch and treats owner as a DownloadCenter.
 */
package app.browse.holder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.datepicker.k_2;

import eddy.base.common.ActivityLauncher;

import gp.BillingActivity;

import app.click.MultiHandler;
import inputs.DownloadCenter;
import inputs.ResultsPanel;
import inputs.SearchBox;
import model.BookmarkItem;
import app.ads.DownloadListFragment;
import app.handlers.PopupHolder;

import video.download.tube.player.browse.blion.layer.Bookmark;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.GuideActivity;
import video.download.tube.player.browse.blion.scene.FgtBrowser;
import app.main.handlers.GuidePageAdapter;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * Fixed per instance and read on every click to pick the branch in onClick.
	 */
	public final int kind;
	public final Object owner;

	public ClickHandler(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		// Kind 0 is built by the bookmark constructor of ItemViewHolder, passing the holder itself
		// as owner.
		case 0:
			openBookmark((ItemViewHolder) this.owner);
			return;
		case 1: {
			PopupHolder popupHolder = (PopupHolder) this.owner;
			PopupWindow popupWindow = (PopupWindow) popupHolder.window;
			// A holder whose window is still null ignores the click.
			if (popupWindow != null) {
				popupWindow.dismiss();
				return;
			}
			return;
		}
		case 2: {
			GuidePageAdapter guideAdapter = (GuidePageAdapter) this.owner;
			GuideActivity activity = guideAdapter.activity;
			// Starts the main screen, saves finish_guide as true only when the preferences object
			// exists, and then closes the guide screen; with null preferences the flag is skipped
			// but the screen still changes.
			Intent intent = new Intent(activity.self2, AcyMain.class);
			ActivityLauncher.startActivityGuarded(activity.self2, intent);
			SharedPreferences preferences = com.bumptech.glide.c_2.b;
			if (preferences != null) {
				preferences.edit().putBoolean("finish_guide", true).apply();
			}
			activity.finish();
			return;
		}
		case 3:
			BillingActivity.startPurchase((BillingActivity) this.owner);
			return;
		case 4: {
			DownloadListFragment fragment = (DownloadListFragment) this.owner;
			// Opens the billing screen from the fragment's activity, where kind 3 instead calls
			// startPurchase on a BillingActivity that is already open.
			Intent intent = new Intent(fragment.activity, BillingActivity.class);
			ActivityLauncher.startActivityGuarded(fragment.activity, intent);
			return;
		}
		case 5:
			((k_2) this.owner).h();
			throw null;
		case 6: {
			SearchBox searchBox = (SearchBox) this.owner;
			// Empties the existing Editable in place rather than setting new text, then calls
			// onTextChanged directly; with no edit text the click does nothing.
			if (searchBox.editText != null) {
				Editable text = searchBox.editText.getText();
				if (text != null) {
					text.clear();
				}
				searchBox.onTextChanged();
				return;
			}
			return;
		}
		case 7:
			((ResultsPanel) this.owner).clearResults();
			return;
		default: {
			DownloadCenter downloadCenter = (DownloadCenter) this.owner;
			if (downloadCenter.passwordView != null) {
				// The caret is read before the transformation swap and put back afterwards so
				// toggling keeps its place; getSelectionEnd gives -1 when the view has no
				// selection, and the check below skips restoring in that case.
				int selectionEnd = downloadCenter.passwordView.getSelectionEnd();
				// Masked text becomes plain, and anything else, including no method at all,
				// becomes masked, so each click flips visibility.
				if (downloadCenter.passwordView != null
						&& downloadCenter.passwordView
								.getTransformationMethod() instanceof PasswordTransformationMethod) {
					downloadCenter.passwordView.setTransformationMethod(null);
				} else {
					downloadCenter.passwordView
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
				}
				if (selectionEnd >= 0) {
					downloadCenter.passwordView.setSelection(selectionEnd);
				}
				// Runs after the swap so it sees the new masking state.
				downloadCenter.refreshFields();
			}
			return;
		}
		}
	}

	/**
	 * Does nothing when the bookmark screen has no listener. Otherwise the listener must be a
	 * MultiHandler whose target is an FgtBrowser. The drawers close first, then the bookmark's
	 * detail is loaded by browserManager.
	 */
	private void openBookmark(ItemViewHolder itemViewHolder) {
		Bookmark bookmark = (Bookmark) itemViewHolder.owner;
		BrowserEventListener listener = bookmark.eventListener;
		if (listener != null) {
			// boundItem is set by ItemViewHolder.bind, so this relies on the row having been bound
			// before it is tapped.
			BookmarkItem bookmarkItem = (BookmarkItem) itemViewHolder.boundItem;
			MultiHandler multiHandler = (MultiHandler) listener;
			FgtBrowser fgtBrowser = (FgtBrowser) multiHandler.target;
			fgtBrowser.closeDrawers();
			fgtBrowser.browserManager.loadUrl(bookmarkItem.detail);
		}
	}
}
