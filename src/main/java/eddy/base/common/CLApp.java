/*
 * Application base class that keeps a list of activities and, in the main process only, registers
 * ActivityLifecycleWatcher when a subclass names a main activity class. The list is filled only
 * while that watcher is registered. The static appContext set in onCreate backs GetContext and
 * Close, and Close finishes every activity in the list.
 */
package eddy.base.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CLApp extends MultiDexApplication {
    public ArrayList<Activity> activities = new ArrayList<>();
    private Class<? extends Activity> clsAcyMain;
    /**
     * Created with the application object, but only registered from onCreate.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleWatcher(this);
    protected static Context appContext;

    public CLApp() {
    }

    /**
     * Does nothing until onCreate has set appContext to a CLApp; otherwise finishes every tracked
     * activity.
     */
    public static void Close() {
        if (appContext instanceof CLApp) {
            ArrayList<Activity> activities = ((CLApp) appContext).activities;
            if (!activities.isEmpty()) {
                Iterator iterator = activities.iterator();

                while (iterator.hasNext()) {
                    Activity activity = (Activity) iterator.next();
                    activity.finish();
                }
            }

        }
    }

    public static Context GetContext() {
        return appContext;
    }

    public boolean isMainProcess() {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        String mainProcessName = this.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        Iterator iterator = processes.iterator();

        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
            // Both pid and process name must match, so a secondary process of the same app returns
            // false.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }

        return false;
    }

    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Other processes skip registration, so they neither track activities nor relaunch the
        // main one.
        if (this.isMainProcess()) {
            this.clsAcyMain = this.appointMainActivityClass();
            if (this.clsAcyMain != null) {
                this.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }
    }

    /**
     * Returning null, the default, leaves the watcher unregistered.
     */
    public Class<? extends Activity> appointMainActivityClass() {
        return null;
    }

    /**
     * Static accessor that lets the watcher read the private main class field.
     */
    public static Class getMainActivityClass(CLApp app) {
        return app.clsAcyMain;
    }
}
