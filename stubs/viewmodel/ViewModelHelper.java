// Stand-in for AndroidX Lifecycle (androidx.lifecycle): ViewModelProvider.
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class ViewModelHelper {
    private final ViewModelStore store;
    private final Factory factory;
    private final CreationExtras extras;

    public ViewModelHelper(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Unlike ViewModelProvider, local and anonymous classes are not rejected here.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) return modelClass.cast(model);
        T created = factory.create(modelClass, extras);
        store.put(key, created);
        return created;
    }

    // The default factory: a constructor taking the Application if the class has one, else the
    // no-argument one.
    public static class Factory {
        /**
         * This tries the Application constructor for any class; AndroidViewModelFactory does so
         * only for AndroidViewModel subclasses.
         */
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            try {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(extras.application);
                } catch (NoSuchMethodException e) {
                    return modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public static class CreationExtras {
        public final Application application;

        public CreationExtras(Application application) {
            this.application = application;
        }
    }
}
