// Stand-in for a list strategy (the default of AppUtils.createStrategy).
package app.shape;

import app.strategy.Strategy;

public class DefaultStrategy extends Strategy {
}
