// Stand-in for a queued request task (kind, request); running it runs the request.
package app.queue;

public class QueueTask implements Runnable {
    public final int kind;
    public final Object request;

    public QueueTask(int kind, Object request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        if (request instanceof Runnable) ((Runnable) request).run();
    }
}
