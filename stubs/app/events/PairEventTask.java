// Stand-in for ??.
package app.events;

public class PairEventTask {
}
