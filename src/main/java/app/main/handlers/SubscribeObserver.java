/*
 * Reacts to any emitted String, ignoring its value: it marks the subscription active, sends a
 * purchase-subscription command over CommandBus, and hides the activity's contentLayout.
 */
package app.main.handlers;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.browse.holder.CommandBus;

import com.bumptech.glide.c_2;

import eddy.base.common.CLApp;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * 订阅状态观察者
 * 当订阅状态发生变化时，更新订阅标志并刷新UI。
 * 
 * 主要功能：
 * 1. 设置订阅标志为已激活状态
 * 2. 通知所有注册的组件订阅状态已变更
 * 3. 隐藏订阅横幅
 */
public final class SubscribeObserver implements Observer<String> {
    public final AcyMain activity;

    public SubscribeObserver(AcyMain activity) {
        this.activity = activity;
    }

    /**
     * 当订阅状态发生变化时回调，更新UI并通知相关组件
     * @param value 观察到的值（未使用）
     */
    @Override
    public void onChanged(String value) {
        // c_2.e is set to true and saved under the key subscribe only when c_2.b is non-null; the
        // command and the layout hiding run either way.
        SharedPreferences preferences = c_2.b;
        if (preferences != null) {
            c_2.e = true;
            preferences.edit().putBoolean("subscribe", c_2.e).apply();
        }
        CommandBus.sendCommand(CLApp.GetContext(), "cmd_bus_purchase_subscription", null);
        View view = activity.contentLayout;
        // A null contentLayout is skipped, so the observer can fire before the layout exists.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
