// Stand-in for User Messaging Platform consent (com.google.android.ump): a consent form's content.
package core;

public final class FormData {
}
