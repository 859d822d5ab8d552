// Stand-in for AndroidX WorkManager (androidx.work): a tracker that reads its state from broadcasts.
package app.tracker;

import android.content.Intent;

public class IntentHandler {
    public Intent lastIntent;

    public void handleIntent(Intent intent) {
        lastIntent = intent;
    }
}
