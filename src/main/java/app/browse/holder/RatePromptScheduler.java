package app.browse.holder;

import java.util.Timer;

import video.download.tube.player.browse.blion.primary.AcyMain;

public final class RatePromptScheduler {
    public Timer timer;

    public ReportTimerTask task;

    public boolean reviewPending;

    public long remaining;

    public long startTime;

    public long delay;
    public AcyMain activity;
    public long pausedAt;

    public final void scheduleNext() {
        long current = delay;
        long interval = current * 2;
        delay = interval;
        if (interval >= 3600000) {
            delay = 3600000L;
        }
        remaining = delay;
        startTime = System.currentTimeMillis();
        task = new ReportTimerTask(this);
        if (timer == null) {
            timer = new Timer("evaluate");
        }
        Timer timer2 = timer;
        ReportTimerTask nextTask = task;
        timer2.schedule(nextTask, remaining);
    }

    // Shows the rate prompt again at once.
    public final void showPrompt() {
        new ReportTimerTask(this).run();
    }
}
