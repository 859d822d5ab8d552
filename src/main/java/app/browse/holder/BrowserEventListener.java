package app.browse.holder;

// Bookmark drawer listener; FgtBrowser hands a MultiHandler whose target is the fragment.
public interface BrowserEventListener {
}
