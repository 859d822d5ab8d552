// Stand-in for User Messaging Platform consent (com.google.android.ump): debug options of a consent request.
package app.core;

public enum DebugFlag {
    PREVIEWING_DEBUG_MESSAGES
}
