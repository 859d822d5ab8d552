// Stand-in for ??.
package app.concurrent;

public class ExecutorUtil {
}
