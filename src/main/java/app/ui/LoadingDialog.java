/*
 * Progress dialog that starts a BackgroundTask of kind 3 over items once its window is built. It
 * does so only when there are items and the callback reports a directory with write permission;
 * otherwise n calls h() at once. Back presses and outside touches don't cancel it, leaving the
 * button wired to ClickHandler 26. ProgressUpdater writes into progressText.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import app.download.BackgroundTask;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ce;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.ui2.ActionHandler;

public final class LoadingDialog extends ce {
    public final ActionHandler callback;
    public final ClickHandler clickListener = new ClickHandler(26, this);
    public View cancelButton;
    public boolean cancelled;
    public Handler handler;
    public final ArrayList items;
    public TextView progressText;

    public LoadingDialog(Activity activity, ActionHandler callback, ArrayList items) {
        super(activity);
        this.callback = callback;
        this.items = items;
        this.b.setCancelable(false);
        this.b.setCanceledOnTouchOutside(false);
    }

    @Override
    public final int d() {
        return R.layout.dialog_progress;
    }

    @Override
    public final int e() {
        return R.style.Dialog_Center;
    }

    @Override
    public final void n(Window window) {
        this.progressText = (TextView) window.findViewById(R.id.tv_progress);
        this.cancelButton = window.findViewById(R.id.btn_negative);
        // Created on the main looper, so runnables posted to it run on the UI thread, where
        // progressText may be changed.
        this.handler = new Handler(Looper.getMainLooper());
        this.cancelButton.setOnClickListener(this.clickListener);
        ArrayList arrayList = this.items;
        if (arrayList == null || arrayList.isEmpty()) {
            h();
            return;
        }
        ActionHandler actionHandler = this.callback;
        // All three conditions are required, and a null callback counts as failing. For example, a
        // directory without write permission also leads to h().
        if (actionHandler == null || !actionHandler.isDirectory() || !actionHandler.hasWritePermission()) {
            h();
        } else {
            new BackgroundTask(3, this).start();
        }
    }
}
