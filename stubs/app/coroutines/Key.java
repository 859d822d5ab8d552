// Stand-in for the Kotlin stdlib (kotlin.*).
package app.coroutines;

/** Key of a CoroutineContext element. */
public interface Key {
}
