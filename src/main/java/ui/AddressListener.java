package ui;

// Listener of an AddressBar; a DelegatingAdapter whose target is the BrowserView.
public interface AddressListener {
}
