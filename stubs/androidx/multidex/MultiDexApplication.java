// Stand-in for AndroidX Multidex (androidx.multidex): a plain Application, one dex is enough here.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
