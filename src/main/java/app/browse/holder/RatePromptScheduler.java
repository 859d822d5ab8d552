/*
 * Schedules the rating prompt with a growing delay: scheduleNext doubles delay, caps it at one
 * hour, records the start time and queues a ReportTimerTask on a lazily created timer.
 */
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
        // Example: 40 minutes doubles to 80 and is capped at 3600000 ms; a delay of zero stays
        // zero, so the task runs at once.
        long interval = delay * 2;
        delay = interval;
        if (interval >= 3600000) {
            delay = 3600000L;
        }
        remaining = delay;
        startTime = System.currentTimeMillis();
        // A new task is made each time because a TimerTask cannot be scheduled twice.
        task = new ReportTimerTask(this);
        if (timer == null) {
            timer = new Timer("evaluate");
        }
        timer.schedule(task, remaining);
    }

    // Shows the rate prompt again at once.
    public final void showPrompt() {
        new ReportTimerTask(this).run();
    }
}
