package eddy.base.common;

import app.handlers.GeneralAdapter;
import app.ui.Refreshable;

/**
 * Runs the ads start-up once the consent step is over, whichever way it ended.
 */
public final class Refresher implements Refreshable {
    public final GeneralAdapter adapter;

    public Refresher(GeneralAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void refresh() {
        adapter.initAdsAndConsent();
    }

    public void execute() {
        refresh();
    }
}
