// Stand-in for the Kotlin stdlib (kotlin.*).
package app.functions;

/** A function of no arguments (Function0). */
public interface Initializer {
    Object invoke();
}
