// Stand-in for User Messaging Platform consent (com.google.android.ump): debug settings of a consent request.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class DebugSettingsProvider {
    public final Map<String, String> extraParams = new HashMap<>();

    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
