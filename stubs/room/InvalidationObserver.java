// Stand-in for AndroidX Room (androidx.room): InvalidationTracker.Observer.
package room;

public abstract class InvalidationObserver {
}
