// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its shared preference values.
package adcore;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.Pd;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public final class AdPreferenceManager {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public Pd appSettings = new Pd("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString;
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean loaded;

    /**
     * Only sets loaded and reads nothing, whereas the SDK fills these fields from its shared
     * preferences when loading.
     */
    public void onPreferencesLoaded() {
        loaded = true;
    }
}
