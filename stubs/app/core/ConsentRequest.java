// Stand-in for User Messaging Platform consent (com.google.android.ump): the consent information request.
package app.core;

import java.util.List;
import java.util.Map;

public final class ConsentRequest {
    public Map extraParams;
    public List debugFlags;
    public String appId;
    public Boolean underAgeTag;
    public String languageTag;
    public Object deviceInfo;
    public Object screenInfo;
    public Object appInfo;
    public Object sdkDefaults;

    // The argument is the merged-class marker (always 0).
    public ConsentRequest(int marker) {
    }
}
