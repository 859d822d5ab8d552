package app.ads;

/** Menu and copy actions of the finished rows reach the downloads page through this. */
public final class OwnerHolder {
    public final DownloadListFragment owner;
    public final DownloadListFragment fragment;

    public OwnerHolder(DownloadFragment page) {
        this.owner = (DownloadListFragment) page;
        this.fragment = this.owner;
    }
}
