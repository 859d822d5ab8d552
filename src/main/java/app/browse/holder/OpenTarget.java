package app.browse.holder;

// Listener of the main menu; a DelegatingAdapter that closes the drawer.
public interface OpenTarget {
}
