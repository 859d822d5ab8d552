package model;

/**
 * A row of the search page: 1 a hot or earlier search word, 2 a history page, 3 a bookmark.
 * text is what a tap loads.
 */
public final class SearchResultItem {
    public int viewType;
    public String title;
    public String summary;
    public String text;
}
