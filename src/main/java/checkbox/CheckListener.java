package checkbox;

/**
 * Listener type CheckBoxer.setListener accepts.
 */
public interface CheckListener {
}
