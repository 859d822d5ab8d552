// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.interfaces;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialogx.DialogX;

import java.lang.ref.WeakReference;

/** A DialogX dialog: an android.app.Dialog built on the top activity, on the main thread. */
public abstract class BaseDialog {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> top = new WeakReference<>(null);

    protected Dialog dialog;
    protected boolean cancelable = true;

    public static void setTopActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return top.get();
    }

    protected static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** Builds the dialog's content with the dialog's themed context. */
    protected abstract View onCreateContent(Context context);

    protected void onWindow(Window window) {
    }

    protected void show() {
        runOnMain(() -> {
            Activity activity = getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // The stub builds a platform Dialog window; DialogX instead adds its dialogs as views
            // on the activity's decor view.
            dialog = new Dialog(activity, themeRes(activity));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(onCreateContent(dialog.getContext()));
            dialog.setCancelable(cancelable);
            onWindow(dialog.getWindow());
            dialog.show();
        });
    }

    protected void doDismiss() {
        runOnMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    protected void applyCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        runOnMain(() -> {
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
        });
    }

    /** Inflates the custom layout into box (once the box exists) and hands it to onBind. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void bindCustomView(OnBindView bind, ViewGroup box) {
        if (bind == null || box == null) {
            return;
        }
        runOnMain(() -> {
            box.removeAllViews();
            View v = LayoutInflater.from(box.getContext()).inflate(bind.getLayoutResId(), box, false);
            box.addView(v);
            bind.onBind(this, v);
        });
    }

    private static int themeRes(Activity activity) {
        boolean dark = DialogX.globalTheme == DialogX.THEME.DARK || (DialogX.globalTheme == DialogX.THEME.AUTO
                && (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        return dark ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    protected static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    protected static LinearLayout column(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 20);
        box.setPadding(pad, pad, pad, dp(context, 8));
        return box;
    }

    /** Adds a text line unless text is null. */
    protected static TextView addText(ViewGroup parent, CharSequence text, float sp) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setText(text);
        view.setPadding(0, 0, 0, dp(parent.getContext(), 12));
        if (text != null) {
            parent.addView(view);
        }
        return view;
    }
}
