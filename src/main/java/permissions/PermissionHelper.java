/*
 * Static helpers used around a runtime permission request: a mutable list from an array, a check
 * that a permission is declared in the manifest, the packaged manifest opened as XML, SDK level
 * tests, and a grant check over a list.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import store.HistoryStore;

/**
 * Checks used before a runtime-permission request. The String constants are the permissions the
 * app may ask for at runtime (the debug check reads them by reflection).
 */
public final class PermissionHelper {
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static HistoryStore store;
    public static Boolean debuggable;

    public static ArrayList<String> toList(String[] permissions) {
        // The copy matters because Arrays.asList alone is fixed-size; the ArrayList can be added
        // to and removed from.
        return new ArrayList<>(Arrays.asList(permissions));
    }

    // Debug check: a permission asked for must be declared in the manifest.
    public static void putMaxSdk(Map<String, Integer> manifestPermissions, String permission, int maxSdk) {
        // Only the key's presence counts; e.g. a map without READ_EXTERNAL_STORAGE makes a request
        // for it throw.
        if (!manifestPermissions.containsKey(permission)) {
            throw new IllegalStateException("Please register <uses-permission android:name=\"" + permission + "\"/> in the AndroidManifest.xml file");
        }
    }

    public static XmlResourceParser readManifest(Context context) {
        try {
            return context.getAssets().openXmlResourceParser("AndroidManifest.xml");
        } catch (IOException e) {
            // A manifest that cannot be opened yields null, so callers must handle null.
            return null;
        }
    }

    public static boolean isPhoneNumbersApi() {
        // API 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isBodySensorsApi() {
        // API 29 is Android 10.
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            // The first ungranted permission ends the check with false, and an empty list yields
            // true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
