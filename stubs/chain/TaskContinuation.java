// Stand-in for Google Play services (play-services-tasks): Continuation returning a Task.
package chain;

public interface TaskContinuation {
    Object then(tasks.Task task) throws Exception;
}
