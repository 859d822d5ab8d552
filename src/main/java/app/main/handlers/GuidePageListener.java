/*
 * Highlights one of four page-indicator dots when the guide pager reports a selected page: all
 * four dots are first reset to the gray drawable, then the dot for the index is set to white.
 */
package app.main.handlers;

import pager.PageSelectedListener;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.GuideActivity;

/**
 * 使用灰色和白色两个圆点来表示滑动到了第几页
 */
public final class GuidePageListener implements PageSelectedListener {
    public final GuideActivity guide;

    public GuidePageListener(GuideActivity guide) {
        this.guide = guide;
    }

    /**
     * 设置指定位置的点为选中状态，其余置为灰色
     * 
     * @param index 要选中的圆点索引
     */
    @Override
    public final void onPageSelected(int index) {
        guide.firstPage.setBackgroundResource(R.drawable.guide_gray_point);
        guide.secondPage.setBackgroundResource(R.drawable.guide_gray_point);
        guide.thirdPage.setBackgroundResource(R.drawable.guide_gray_point);
        guide.fourthPage.setBackgroundResource(R.drawable.guide_gray_point);
        // Indexes 0 to 2 select their own dot; any other value, including 3, a negative or a
        // larger number, lights the fourth dot.
        if (index == 0) {
            guide.firstPage.setBackgroundResource(R.drawable.guide_white_point);
        } else if (index == 1) {
            guide.secondPage.setBackgroundResource(R.drawable.guide_white_point);
        } else if (index == 2) {
            guide.thirdPage.setBackgroundResource(R.drawable.guide_white_point);
        } else {
            guide.fourthPage.setBackgroundResource(R.drawable.guide_white_point);
        }
    }
}
