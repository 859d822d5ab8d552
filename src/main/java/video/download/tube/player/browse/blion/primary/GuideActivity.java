/*
 * Introductory pager screen, shown until the "finish_guide" preference is true. Once it is,
 * onCreate forwards straight to AcyMain and finishes before any bar or pager setup. Otherwise it
 * configures the immersion bar, then a ViewPager whose adapter and page listener are both given
 * this activity, and so can reach the four page views and the pager fields.
 */
package video.download.tube.player.browse.blion.primary;

import app.main.handlers.GuidePageListener;
import app.main.handlers.GuidePageAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.c_2;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.b_2;
import com.gyf.immersionbar.e_2;

import eddy.base.common.BaseActivity;
import eddy.base.common.ActivityLauncher;

/**
 * Description:引导页
 */
public class GuideActivity extends BaseActivity {

    public ViewPager pager;

    public GuideActivity self2;

    public final int pageCount = 4;


    public View firstPage;

    public View secondPage;

    public View thirdPage;

    public View fourthPage;

    public final GuidePageListener pageChangeListener = new GuidePageListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_guide);

        self2 = GuideActivity.this;

        firstPage = findViewById(R.id.first_view);
        secondPage = self2.findViewById(R.id.second_view);
        thirdPage = self2.findViewById(R.id.third_view);
        fourthPage = self2.findViewById(R.id.fourth_view);


        pager = self2.findViewById(R.id.view_pager);


        SharedPreferences prefs = c_2.b;
        // Null preferences and a missing key both mean the guide still shows.
        if (prefs != null && prefs.getBoolean("finish_guide", false)) {
            Intent intent = new Intent(self2, AcyMain.class);
            ActivityLauncher.startActivityGuarded(self2, intent);
            finish();
            return;
        }

        e_2.j(this).d();

        e_2 bar = e_2.j(this);
        // With i set to 3, the EMUI 3.x branch below computes b as true. Values 2 and 3 set it and
        // any other value clears it.
        bar.h.i = 3;
        if (OSUtils.isEMUI3_x()) {
            b_2 params = bar.h;
            int hide = params.i;
            params.b = hide == 2 || hide == 3;
        }
        bar.d();

        // A limit of 4 is more than the three neighbours any page can have, so all four pages stay
        // created while swiping.
        pager.setOffscreenPageLimit(pageCount);
        //添加页面切换监听
        pager.addOnPageChangeListener(pageChangeListener);
        GuidePageAdapter adapter = new GuidePageAdapter(this);
        pager.setAdapter(adapter);

    }

}
