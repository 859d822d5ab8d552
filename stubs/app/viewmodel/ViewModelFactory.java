// Stand-in for User Messaging Platform consent (com.google.android.ump): builds its view models from their dependencies.
package app.viewmodel;

import app.config.Config;
import app.source.Source;

public final class ViewModelFactory {
    public final Source[] sources;
    public final FactoryOption[] options;
    public final Config config;

    public ViewModelFactory(Source a, Source b, Source c, Source d, FactoryOption e, FactoryOption f, Config config) {
        this.sources = new Source[]{a, b, c, d};
        this.options = new FactoryOption[]{e, f};
        this.config = config;
    }
}
