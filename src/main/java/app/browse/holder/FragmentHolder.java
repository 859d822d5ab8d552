package app.browse.holder;

// Listener of BrowserManager; a TabHolder whose owner is the FgtBrowser.
public interface FragmentHolder extends WindowListener {
}
