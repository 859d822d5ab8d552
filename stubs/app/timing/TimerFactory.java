// Stand-in for ??.
package app.timing;

public class TimerFactory {
}
