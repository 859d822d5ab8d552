package app.browse.holder;

// Told about window changes; a TabHolder whose owner is the FgtBrowser.
public interface WindowListener {
}
