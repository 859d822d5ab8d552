// Stand-in for Google Play Billing (com.android.billingclient): its log and result helpers.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import billing.BillingResponse;

public final class t_2 {
    // Reads the billing result an activity returned in its intent.
    public static BillingResponse e(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            h(tag, "Got null intent!");
            return new BillingResponse(6, "An internal error occurred.");
        }
        return new BillingResponse(intent.getIntExtra("RESPONSE_CODE", 0), intent.getStringExtra("DEBUG_MESSAGE"));
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
