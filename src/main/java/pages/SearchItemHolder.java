/*
 * Holds the views of one search-word row: the highlighting text view, its page, and the item it
 * shows, which stays null until the row is bound.
 */
package pages;

import android.view.View;

import base.ItemHolderBase;

import eddy.base.widget.HighLightTextView;

import model.SearchResultItem;

import video.download.tube.player.browse.blion.R;

// Search word row (item_hot_word); ItemAdapter fills it.
public final class SearchItemHolder extends ItemHolderBase {
    public final SearchFragment fragment;
    public final HighLightTextView textView;
    public SearchResultItem item;

    public SearchItemHolder(SearchFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.textView = view.findViewById(R.id.hot_word);
    }
}
