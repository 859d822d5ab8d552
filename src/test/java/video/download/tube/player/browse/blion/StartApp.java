/*
 * Launches the app under Robolectric by running the nested Host test through JUnitCore, so the
 * outer start() passes and only prints the Host's failure traces. Host follows the chain of
 * started activities and keeps the one that is on screen. It then prints that activity's visible
 * view tree through print() and draws its decor view into a PNG.
 */
package video.download.tube.player.browse.blion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start: does the host's part under Robolectric. Launches the launcher activity with the
 * Application from the manifest, follows the activities it starts, prints the screen and writes
 * target/start.png. -Dfinish_guide=true starts as a device where the guide was finished before.
 * Not a test: the README's start command runs it.
 */
public class StartApp {

  @Test
  public void start() throws Exception {
    // Host needs RobolectricTestRunner, so it runs as a separate JUnit run rather than as a plain
    // method call.
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(f -> System.out.println(f.getTrace()));
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Host {
    @Test
    public void launch() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
      if (Boolean.getBoolean("finish_guide")) {
        app.getSharedPreferences("blion", 0).edit().putBoolean("finish_guide", true).commit();
      }
      Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      Activity shown = null;
      // Each pass takes the next started activity off the host's queue; the chain stops when none
      // is left or after ten launches.
      for (int i = 0; intent != null && i < 10; i++) {
        Class<? extends Activity> cls =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work the activity posted, so isFinishing and the next started intent reflect
        // it.
        ShadowLooper.idleMainLooper();
        // A finishing activity is kept only while nothing is shown yet. For a splash that finishes
        // and starts a main activity, shown first becomes the splash, then the main activity.
        if (!activity.isFinishing() || shown == null) {
          shown = activity;
        }
        intent = Shadows.shadowOf(app).getNextStartedActivity();
      }
      View root = shown.getWindow().getDecorView();
      System.out.println("screen of " + shown.getClass().getName() + ":");
      print(root, "  ");
      // createBitmap rejects a zero size, so an unmeasured view gives a 1x1 bitmap.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
          Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/start.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("wrote target/start.png");
    }

    private static void print(View view, String indent) {
      // Skips an invisible or gone view together with its whole subtree.
      if (view.getVisibility() != View.VISIBLE) {
        return;
      }
      StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
      if (view.getId() != View.NO_ID) {
        // An id not defined in resources makes this lookup throw, so the raw number is printed
        // instead.
        try {
          line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        } catch (RuntimeException e) {
          line.append(" #").append(view.getId());
        }
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        line.append(" \"").append(((TextView) view).getText()).append('"');
      }
      System.out.println(line);
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          print(group.getChildAt(i), indent + "  ");
        }
      }
    }
  }
}
