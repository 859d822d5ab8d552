package app.main.handlers;

import app.ui.SniffCallback;

import ui.BottomListener;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * 嗅探事件监听器实现
 * 将嗅探事件转发到AcyMain的相应处理方法
 */
public final class SniffListener implements SniffCallback, BottomListener {
    public final AcyMain activity;

    public SniffListener(AcyMain activity) {
        this.activity = activity;
    }

    /**
     * 当嗅探项数量发生变化时回调
     * @param count 新的嗅探项数量
     */
    @Override
    public void onSniffCountChanged(int count) {
        // Forwards the new count to the bottom bar, so bottomBar must already be non-null when
        // this fires.
        activity.bottomBar.setSniffCount(count);
    }

    /**
     * 刷新嗅探列表
     */
    @Override
    public void refreshSniffList() {
        // A queued download goes to the downloads page, which must exist to receive it.
        AcyMain.showDownloadListFragment(activity);
    }
}
