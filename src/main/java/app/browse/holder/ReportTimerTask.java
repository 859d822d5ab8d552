/*
 * Hands the rate prompt to the activity's UI thread through an ActionRunner of kind 3, since Timer
 * runs tasks on its own background thread.
 */
package app.browse.holder;

import java.util.TimerTask;

import app.download.ActionRunner;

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
        owner.activity.runOnUiThread(new ActionRunner(3, this));
    }
}
