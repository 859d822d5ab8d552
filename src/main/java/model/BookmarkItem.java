package model;

import base.ItemModelBase;

// A bookmark: its page title and, in detail, its URL.
public final class BookmarkItem extends ItemModelBase {
    public String title;
    public String detail;
}
