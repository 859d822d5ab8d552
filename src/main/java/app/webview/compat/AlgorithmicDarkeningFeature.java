/*
 * Decides whether algorithmic darkening can be used. It first defers to the base feature check. On
 * API levels below 29 it also requires an installed WebView package whose version name starts with
 * a major number of at least 105. Support itself is reported only from API 33.
 */
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webinfo.WebViewPackages;

public final class AlgorithmicDarkeningFeature extends VersionedFeature {
    /**
     * Anchored at the start of the string, so a version name like "12.3" yields "12", and a name
     * that starts with a non-digit has no match and disables the feature.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isEnabled() {
        PackageInfo packageInfo = null;
        if (!super.isEnabled()) {
            return false;
        }
        // From API 29 on, the package check is skipped and the base result alone decides.
        if (Build.VERSION.SDK_INT < 29) {
            // API 26 to 28 read the current package directly, and older levels go through
            // reflection. Any reflection failure leaves packageInfo null, so the feature reports
            // disabled.
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = WebViewPackageLoader.getCurrentPackage();
            } else {
                try {
                    packageInfo = WebViewPackages.getPackageInfoReflectively();
                } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException e) {
                } catch (InvocationTargetException unused) {
                }
            }
            if (packageInfo == null) {
                return false;
            }
            // Requires a WebView whose major version is at least 105.
            Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
            if (!matcher.find()) {
                return false;
            }
            // Because of \A the match always starts at index 0, so "104.9" parses to 104 and
            // returns false.
            if (Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) < 105) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
