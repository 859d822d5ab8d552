// Stand-in for User Messaging Platform consent (com.google.android.ump): a lazily built dependency.
package app.source;

public class Source {
}
