// Stand-in for Google Play services (com.google.android.gms.common): a continuation listener: passes a finished task's outcome on to the result task.
package G2;

import C1.q_2;

public final class h_2 {
    private final q_2 executor;
    public final Object continuation;
    private final l_2 result;

    // The kind is the merged-listener marker (always 1).
    public h_2(q_2 executor, Object continuation, l_2 result, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    void onComplete(l_2 task) {
        executor.execute(() -> {
            if (task.getException() != null) {
                result.e(task.getException());
            } else {
                result.setResult(task.getResult());
            }
        });
    }
}
