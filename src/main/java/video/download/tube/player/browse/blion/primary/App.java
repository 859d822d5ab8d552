/*
 * Application class that names AcyMain as the main activity and sets up process-wide singletons.
 * Crash reporting starts in every process. The rest runs only in the main process: the app-open
 * tracker, the task executor and main handler, the "blion" database helper, the user agent holder,
 * the "blion" preferences in c_2.b, the ad host sets with their background task, and the DialogX
 * style. Each null check makes its block run once per process.
 */
package video.download.tube.player.browse.blion.primary;

import app.core.MultiHolder;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebSettings;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.c_2;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.tencent.bugly.crashreport.CrashReport;

import eddy.base.common.CLApp;

import app.web.UserAgentHolder;

import java.util.concurrent.ConcurrentSkipListSet;

import app.executor.TaskExecutor;

import app.helper.AppHelper;

import app.download.BackgroundTask;

import app.downloadengine.SchemaOpenHelper;

import app.util2.AppUtils;

public class App extends CLApp {

  @Override
  public Class<? extends Activity> appointMainActivityClass() {
    return AcyMain.class;
  }

  @Override
  public void onCreate() {
    super.onCreate();


    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


    if (isMainProcess()) {
      appOpenManager = new AppOpenManager();
      registerActivityLifecycleCallbacks(appOpenManager);
      // Registered both for per-activity callbacks, which drive its run-time counting, and for
      // process lifecycle events.
      ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);

      if (AppHelper.executor == null) {
        AppHelper.context = this;
        AppHelper.executor = TaskExecutor.create();
        AppHelper.handler = new Handler(AppHelper.context.getMainLooper());
      }
      if (MultiHolder.instance == null) {
        MultiHolder holder = new MultiHolder(10);
        holder.refCount = 0;
        holder.source = new SchemaOpenHelper(this, "blion", null, 1, 1);
        MultiHolder.instance = holder;
      }
      if (UserAgentHolder.instance == null) {
        UserAgentHolder userAgentHolder = new UserAgentHolder((byte) 0, 21);
        WebSettings.getDefaultUserAgent(this);
        UserAgentHolder.instance = userAgentHolder;
      }
      // Assigned before the background task starts and before any activity opens; AcySetting,
      // GuideActivity and AppOpenManager all read these preferences through c_2.b.
      c_2.b = getSharedPreferences("blion", 0);
      if (AppUtils.adHosts == null) {
        // Thread-safe sorted sets are created before the task is started, so they already exist
        // when it runs.
        AppUtils.adHosts = new ConcurrentSkipListSet<>();
        AppUtils.blockedUrls = new ConcurrentSkipListSet<>();
        new BackgroundTask(1, this).start();
      }

      initDialogX();
    }
  }

  private static AppOpenManager appOpenManager;

  private void initDialogX() {
    DialogX.init(this);
    DialogX.globalStyle = MaterialStyle.style();
    DialogX.globalTheme = DialogX.THEME.DARK;
    // Lets several pop tips show at once instead of each new one replacing the last.
    DialogX.onlyOnePopTip = false;
  }


}
