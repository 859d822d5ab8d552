// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatDelegate's default night mode.
package app.mode;

public final class ModeController {
    // MODE_NIGHT_NO (1), MODE_NIGHT_YES (2), or follow the system (-1).
    public static int mode = -1;

    public static void setMode(int newMode) {
        mode = newMode;
    }
}
