// Stand-in for AndroidX WorkManager (androidx.work): Operation.State.SUCCESS.
package workstate;

public class SuccessState {
}
