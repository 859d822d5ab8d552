// Stand-in for User Messaging Platform consent (com.google.android.ump): test device checks.
package C2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.netlog.Digests;

public final class z_2 {
    // Whether this is an emulator, which always counts as a test device.
    public static boolean c() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("robolectric") || Build.PRODUCT.contains("sdk");
    }

    // This device's id as test devices are listed: the MD5 of ANDROID_ID, upper case.
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String digest = Digests.digest(id == null ? "emulator" : id, "MD5");
        return digest == null ? "" : digest.toUpperCase();
    }
}
