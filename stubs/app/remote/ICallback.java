// Stand-in for AndroidX Browser (androidx.browser): ICustomTabsCallback.
package app.remote;

import android.os.IInterface;

public interface ICallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
