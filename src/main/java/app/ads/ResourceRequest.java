package app.ads;

import model.SearchResultItem;

import pages.SearchFragment;

// Tap on a search word row of the search page: loads the word (ClickHandler 21).
public final class ResourceRequest {
    public final SearchFragment search;
    public final SearchResultItem queryView;

    public ResourceRequest(SearchFragment search, SearchResultItem queryView) {
        this.search = search;
        this.queryView = queryView;
    }
}
