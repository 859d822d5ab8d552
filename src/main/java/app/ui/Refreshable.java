/*
 * One-method callback; MessageDialog2's mode 0 constructor takes one.
 */
package app.ui;

public interface Refreshable {
    void refresh();
}
