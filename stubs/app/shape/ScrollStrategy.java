// Stand-in for a list strategy (kind 1 of AppUtils.createStrategy).
package app.shape;

import app.strategy.Strategy;

public class ScrollStrategy extends Strategy {
}
