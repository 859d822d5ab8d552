package app.prompt;

import android.app.Activity;

/**
 * Prompt state for leaving an activity; 2 means the user chose to leave.
 */
public final class ExitPrompt {
    public int state;
    public Activity activity;
}
