package app.browse.holder;

import java.util.TimerTask;

import app.download.ActionRunner;
import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * @see RatePromptScheduler
 */
public final class ReportTimerTask extends TimerTask {
    public final RatePromptScheduler owner;
    public ReportTimerTask(RatePromptScheduler owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AcyMain mainActivity = owner.activity;
        mainActivity.runOnUiThread(new ActionRunner(3, this));
    }
}
