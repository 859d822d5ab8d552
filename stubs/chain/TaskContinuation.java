// Stand-in for ??.
package chain;

public class TaskContinuation {
}
