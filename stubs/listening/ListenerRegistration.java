// Stand-in for AndroidX WorkManager (androidx.work): a listener registered under a lock.
package listening;

public class ListenerRegistration {
    public static class Holder {
        public Object listener;
    }

    public final Object lock = new Object();
    public final Holder holder = new Holder();
}
