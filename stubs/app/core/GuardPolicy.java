// Stand-in for User Messaging Platform consent (com.google.android.ump): the main-thread policy.
package app.core;

public final class GuardPolicy {
}
