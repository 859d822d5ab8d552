package app.ui;

/** Told when the sniff sheet's rows change. */
public interface SniffCallback {
    void onSniffCountChanged(int count);

    void refreshSniffList();
}
