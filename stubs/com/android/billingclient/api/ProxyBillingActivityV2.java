// Stand-in for Google Play Billing (com.android.billingclient): the activity that relays billing dialogs.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    // Receivers for the alternative billing (d) and external offer (e) dialog results.
    public ResultReceiver d;
    public ResultReceiver e;
}
