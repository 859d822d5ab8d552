package app.ui2;

import android.text.Editable;

/** The Editable factory shared by every EditText that has an emoji helper. */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;
}
