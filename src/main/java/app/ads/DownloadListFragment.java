package app.ads;

/** The downloads page (bottom tab 2); its list code is in DownloadFragment. */
public final class DownloadListFragment extends DownloadFragment {
}
