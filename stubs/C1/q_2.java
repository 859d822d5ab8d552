// Stand-in for Google Play services (com.google.android.gms.common): an executor that runs work on the calling thread.
package C1;

import java.util.concurrent.Executor;

public final class q_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
