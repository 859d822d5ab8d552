/*
 * Shows and hides DialogX wait and tip dialogs in response to messages handled on the looper given
 * to the constructor, taking the dialog text from the activity's self context.
 */
package app.main.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import gp.BillingViewModel;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * 显示等待进度对话框与提示框的Handler
 */
public final class ProgressHandler extends Handler {
    public final AcyMain activity;

    public ProgressHandler(AcyMain activity, Looper loop) {
        super(loop);
        this.activity = activity;
    }

    /**
     * 处理Message并更新UI状态
     * 0=显示带进度的等待对话框，1=关闭等待对话框，2=显示成功提示
     * @param msg 包含消息类型和数据的Message
     */
    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        AcyMain mainActivity = activity;
        if (what == 0) {
            Bundle data = msg.getData();
            // Message 0 expects a Bundle with a float progress and a string number. The number is
            // appended directly to the loading text, so a missing number key appends the text
            // null.
            float progress = data.getFloat("progress");
            String number = data.getString("number");
            BillingViewModel billing = AcyMain.billingViewModel;
            WaitDialog.show(mainActivity.self.getString(R.string.dialog_loading) + number, progress);
            return;
        }
        if (what == 1) {
            WaitDialog.dismiss();
            return;
        }
        // Any what value other than 0, 1 or 2 is ignored.
        if (what == 2) {
            BillingViewModel billing = AcyMain.billingViewModel;
            TipDialog.show(mainActivity.self.getString(R.string.dialog_error), WaitDialog.TYPE.SUCCESS);
        }
    }
}
