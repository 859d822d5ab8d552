// Stand-in for the Kotlin stdlib (kotlin.*).
package app.coroutines;

public interface CoroutineContext {
}
