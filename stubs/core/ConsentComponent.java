// Stand-in for User Messaging Platform consent (com.google.android.ump): the SDK's object graph, one per process.
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.Provider;
import app.core.StateCheck;

import C2.X_2;

import java.util.concurrent.Executors;

import suppliers.ValueSupplier;

public final class ConsentComponent {
    private static ConsentComponent instance;

    public final ValueSupplier contextSupplier;
    public final Provider stateCheckProvider;
    public final Provider formManagerProvider;
    public final Provider clientProvider;
    public final Provider handlerProvider;
    public final Provider executorProvider;
    public final ConsentSettings settings = new ConsentSettings();

    private ConsentComponent(Context context) {
        contextSupplier = new ValueSupplier(0, context);
        clientProvider = Provider.of(() -> X_2.get(context));
        stateCheckProvider = Provider.of(() -> new StateCheck((X_2) clientProvider.get()));
        formManagerProvider = Provider.of(() -> new FormManager(Provider.of(() -> new FormFactory(this))));
        handlerProvider = Provider.of(() -> new Handler(Looper.getMainLooper()));
        executorProvider = Provider.of(Executors::newSingleThreadExecutor);
    }

    public static synchronized ConsentComponent from(Context context) {
        if (instance == null) {
            instance = new ConsentComponent(context.getApplicationContext());
        }
        return instance;
    }
}
