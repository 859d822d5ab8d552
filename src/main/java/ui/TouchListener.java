package ui;

// Listener of a TouchNotifyContainer; a MultiHandler whose target is the search page.
public interface TouchListener {
}
