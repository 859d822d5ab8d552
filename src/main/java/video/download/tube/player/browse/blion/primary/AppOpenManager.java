/*
 * Tracks how long activities spend in the foreground. Each resume of any activity stamps the
 * static lastResumeTime. Each pause adds the whole seconds since that stamp to the total from
 * c_2.d() and saves it as "app_run_times" in the shared preferences. Calls must come in
 * resume-then-pause order for the difference to mean anything; the other callbacks do no tracking.
 */
package video.download.tube.player.browse.blion.primary;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.c_2;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static long lastResumeTime = 0;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        activity.getClass().getSimpleName().equals("AcyMain");
    }


    @Override
    public final void onActivityResumed(Activity activity) {
        // Static, so one timestamp is shared by all activities and the latest resume wins.
        lastResumeTime = System.currentTimeMillis();
    }

    // 累计运行时长（秒）
    @Override
    public final void onActivityPaused(Activity activity) {
        long pauseTime = System.currentTimeMillis() - lastResumeTime;
        long total = c_2.d();
        // Integer division drops the remainder: a 90,500 ms stretch adds 90 seconds, and any
        // stretch under one second adds nothing.
        total += pauseTime / 1000;
        SharedPreferences sp = c_2.b;
        // Skips saving when the preferences have not been set up yet.
        if (sp == null) return;
        sp.edit().putLong("app_run_times", total).apply();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {


        activity.getClass().getSimpleName().equals("AcyMain");
    }


    @Override
    public final void onActivityStarted(Activity activity) {

    }


    @Override
    public final void onActivityStopped(Activity activity) {


    }


    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


}
