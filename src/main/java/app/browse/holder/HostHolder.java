package app.browse.holder;

// Listener of the home page; the manager's BrowserCallbackImpl.
public interface HostHolder {
}
