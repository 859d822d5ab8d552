// Stand-in for ??.
package app.queue;

public class QueueTask {
}
