/*
 * A single-method callback that asks its implementer to close itself.
 */
package app.actions;

public interface CloseAction {
    void close();
}
