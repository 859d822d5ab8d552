package eddy.base.common;

import android.app.Activity;

/**
 * Runs when the ads SDK has finished starting.
 */
public final class AdsReadyListener implements Runnable {
    public final Activity activity;

    public AdsReadyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdsInitializer.onInitialized(activity);
    }
}
