/*
 * Holds the views of a history or bookmark suggestion row together with its page; item stays null
 * until the row is bound.
 */
package pages;

import android.view.View;

import base.ItemHolderBase;

import eddy.base.widget.HighLightTextView;

import model.SearchResultItem;

import video.download.tube.player.browse.blion.R;

// History or bookmark row (item_result_2_layout): title and URL; ItemAdapter fills it.
public final class SearchPairHolder extends ItemHolderBase {
    public final SearchFragment fragment;
    public final HighLightTextView leftText;
    public final HighLightTextView rightText;
    public SearchResultItem item;

    public SearchPairHolder(SearchFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        // The title goes on the left and the URL on the right.
        this.leftText = view.findViewById(R.id.result_title);
        this.rightText = view.findViewById(R.id.result_url);
    }
}
