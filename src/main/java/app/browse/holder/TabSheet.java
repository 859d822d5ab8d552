/*
 * Tab switcher dialog built on ce. Its overrides supply the slide-up animation, the dialoged_tab
 * layout and the slide-up theme, and n(Window) finds the header, share, copy and open views and
 * the tab list. All four buttons share one ClickHandler of kind 9, and the list uses a kind 0
 * TabListAdapter that reads tabs and currentTab from this sheet. p() refreshes that adapter.
 */
package app.browse.holder;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ce;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.webview.compat.DelegatingAdapter;

public final class TabSheet extends ce {
    /**
     * Raw list of BrowserView tabs read by TabListAdapter; null shows an empty list.
     */
    public ArrayList tabs;
    public RecyclerView recyclerView;
    public ClickHandler clickListener;
    public DelegatingAdapter eventListener;
    public TabListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The row showing this tab is drawn with the selected background.
     */
    public BrowserView currentTab;

    public View headerView;
    public View shareView;
    public View copyView;
    public View openView;
    @Override
    public final int c() {
        return video.download.tube.player.browse.blion.R.anim.dialog_slide_up;
    }

    @Override
    public final int d() {
        return video.download.tube.player.browse.blion.R.layout.dialoged_tab;
    }

    @Override
    public final int e() {
        return video.download.tube.player.browse.blion.R.style.Theme_AppCompat_Dialog_SlideUp;
    }

    @Override
    public final void n(Window window) {
        headerView = window.findViewById(video.download.tube.player.browse.blion.R.id.header);
        recyclerView = (RecyclerView) window.findViewById(video.download.tube.player.browse.blion.R.id.tabs);
        shareView = window.findViewById(video.download.tube.player.browse.blion.R.id.share);
        copyView = window.findViewById(video.download.tube.player.browse.blion.R.id.copy);
        openView = window.findViewById(video.download.tube.player.browse.blion.R.id.open);
        headerView.setOnClickListener(clickListener);
        shareView.setOnClickListener(clickListener);
        copyView.setOnClickListener(clickListener);
        openView.setOnClickListener(clickListener);
        layoutManager = new LinearLayoutManager(1);

        adapter = new TabListAdapter(this, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void o() {

    }

    @Override
    public final void p() {
        // Only asks the adapter to refresh, so tabs and currentTab must already be updated when
        // this runs.
        adapter.refresh();
    }

    public TabSheet(Activity activity) {
        super(activity);
        // The handler is created here because n(Window) attaches it to the four buttons and needs
        // it to exist by then.
        clickListener = new ClickHandler(9, this);
    }
}
