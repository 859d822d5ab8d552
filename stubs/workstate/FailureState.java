// Stand-in for AndroidX WorkManager (androidx.work): Operation.State.FAILURE.
package workstate;

public class FailureState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
