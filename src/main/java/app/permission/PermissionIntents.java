package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class PermissionIntents {
    // The app's own settings page, where the listed permissions can be granted.
    public static Intent settingsIntent(Context context, List permissions) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
