/*
 * Settings screen that shows two preference toggles and the download folder. Both checkboxes take
 * their state at creation: the first from c_2.g(), the second from the "ad_filter" preference,
 * which is also copied into c_2.d. Touch is turned off on each checkbox, and its row carries the
 * shared ClickHandler instead, which also serves the back row.
 */
package video.download.tube.player.browse.blion.primary;

import app.click.ClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import eddy.base.common.BaseActivity;
import eddy.base.widget.CheckBoxer;

import app.downloadengine.DownloadExecutor;

public class AcySetting extends BaseActivity {

    public final ClickHandler clickListener = new ClickHandler(17, this);

    public View backRow;
    public View wifiOnlyOption;
    public CheckBoxer wifiOnlyCheck;
    public View adFilterOption;
    public CheckBoxer adFilterCheck;

    public TextView pathText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_setting);

        backRow = findViewById(R.id.first_option);
        wifiOnlyOption = findViewById(R.id.second_option);
        wifiOnlyCheck = findViewById(R.id.cache_checker);
        adFilterOption = findViewById(R.id.third_option);
        adFilterCheck = findViewById(R.id.ad_filter_checker);
        pathText = findViewById(R.id.path_text);

        wifiOnlyCheck.setOnBgColor(0xff0b84fe);
        wifiOnlyCheck.setAllowTouch(false);
        wifiOnlyCheck.setCheck(c_2.g());

        adFilterCheck.setOnBgColor(0xff0b84fe);
        adFilterCheck.setAllowTouch(false);
        // Defaults to false when the key was never written. Reading c_2.b here relies on App
        // having set the preferences up first.
        adFilterCheck.setCheck(c_2.d = c_2.b.getBoolean("ad_filter", false));

        // Assumes DownloadExecutor.downloadDir is already set when this screen opens.
        pathText.setText(DownloadExecutor.downloadDir.getAbsolutePath());


        backRow.setOnClickListener(clickListener);
        wifiOnlyOption.setOnClickListener(clickListener);
        adFilterOption.setOnClickListener(clickListener);

    }


}
