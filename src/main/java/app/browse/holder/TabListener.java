package app.browse.holder;

// Listener of one browser window; the manager's BrowserCallbackImpl.
public interface TabListener {
}
