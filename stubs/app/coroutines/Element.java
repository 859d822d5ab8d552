// Stand-in for the Kotlin stdlib (kotlin.*).
package app.coroutines;

/** A CoroutineContext element: a context of one entry under its key. */
public interface Element extends CoroutineContext {
    Key getKey();
}
