// Stand-in for AndroidX Browser (androidx.browser): a custom tabs service interface.
package app.binder;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
