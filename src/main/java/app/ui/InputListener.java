/*
 * Callback that takes an InputDialog and a string.
 */
package app.ui;

public interface InputListener {
    void onInput(InputDialog inputDialog, String input);
}
