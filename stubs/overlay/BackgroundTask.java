// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads an overlay's background image.
package overlay;

public final class BackgroundTask {
    public final OverlayController controller;

    public BackgroundTask(OverlayController controller) {
        this.controller = controller;
    }
}
