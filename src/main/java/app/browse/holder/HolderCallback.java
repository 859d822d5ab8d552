package app.browse.holder;

// Callback role of DelegatingAdapter; callers cast it back to the adapter.
public interface HolderCallback {
}
