/*
 * Handles a click on a guide page control. A position other than -1 moves the guide's pager to
 * that page. A position of -1 starts AcyMain through a guarded launch, records finish_guide as
 * true in the preferences when they exist, and finishes the guide activity.
 */
package app.main.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.c_2;

import eddy.base.common.ActivityLauncher;

import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.GuideActivity;

/**
 * 引导页点击事件
 * position 不为 -1 时切换到对应页面，否则进入主界面并记录引导已完成
 */
public final class GuideClickListener implements View.OnClickListener {
    public final GuidePageAdapter adapter;
    public final int position;

    public GuideClickListener(GuidePageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        GuideActivity activity = adapter.activity;
        int page = position;
        if (page != -1) {

            ViewPager viewPager = activity.pager;
            viewPager.u = false;

            viewPager.u(page, 0, true, false);
            return;
        }

        Intent intent = new Intent(activity.self2, AcyMain.class);
        ActivityLauncher.startActivityGuarded(activity.self2, intent);

        // The completion flag is written only when c_2.b is non-null; otherwise the guide still
        // finishes, but its completion is not recorded.
        SharedPreferences preferences = c_2.b;

        if (preferences != null) {
            preferences.edit().putBoolean("finish_guide", true).apply();
        }

        activity.finish();
    }
}
