// Stand-in for AndroidX WorkManager (androidx.work).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import futures.SettableResult;

// Runs the worker named in its input once the work's constraints are met.
public class ConstraintTrackingWorker {
    public static final String k = "ConstraintTrkngWrkr";

    // The work's input data.
    public static class Data {
        private final Map<String, ?> values;

        public Data(Map<String, ?> values) {
            this.values = values;
        }

        // getString
        public String b(String key) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        }
    }

    // Builds the delegate worker by class name.
    public static class Factory {
        public Worker a(Context context, String className, Data input) {
            try {
                return (Worker) Class.forName(className).getConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
    }

    // f the input handed on to the delegate, g the lock, h constraints became unmet, i the
    // result future, j the delegate.
    public final Data f;
    public final Object g = new Object();
    public volatile boolean h;
    public final SettableResult i = new SettableResult();
    public Worker j;
    private final Context context;
    private final UUID id;
    private final Executor executor;

    public ConstraintTrackingWorker(Context context, UUID id, Data input, Executor executor) {
        this.context = context;
        this.id = id;
        this.f = input;
        this.executor = executor;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return id;
    }

    public Data getInputData() {
        return f;
    }

    public Factory getWorkerFactory() {
        return new Factory();
    }

    public Executor getTaskExecutor() {
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return executor;
    }
}
