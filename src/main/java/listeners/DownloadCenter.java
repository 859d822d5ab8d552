package listeners;

/** Marker role of ActionHandler's connection callbacks. */
public interface DownloadCenter {
}
