// Stand-in for User Messaging Platform consent (com.google.android.ump): request settings (none are set).
package core;

public final class ConsentSettings {
}
