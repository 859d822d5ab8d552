package app.ui;

/**
 * Receiver of the address bar's button events (a DelegatingAdapter around the BrowserView).
 */
public interface ViewTarget {
}
