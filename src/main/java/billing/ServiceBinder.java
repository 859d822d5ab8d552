package billing;

import app.click.MultiHandler;

/**
 * Ties a product query's result to the listener the query was given; the listener's target is the
 * BillingViewModel that publishes the products.
 */
public final class ServiceBinder {
    public final MultiHandler handler;

    public ServiceBinder(MultiHandler handler) {
        this.handler = handler;
    }
}
