package app.ads;

import model.SearchResultItem;

import pages.SearchFragment;

// Tap on a history or bookmark row of the search page: loads its URL (ClickHandler 22).
public final class SearchSubmitAltHolder {
    public final SearchFragment search;
    public final SearchResultItem queryView;

    public SearchSubmitAltHolder(SearchFragment search, SearchResultItem queryView) {
        this.search = search;
        this.queryView = queryView;
    }
}
