// Stand-in for Google Play services (play-services-tasks): TaskCompletionSource.
package app.completion;

public class ResultSink {
    public Exception failure;

    public void setFailure(Exception e) {
        failure = e;
    }
}
