package app.permission;

import app.prompt.ConfirmListener;
import app.ui.ResultListener;

/**
 * Outcome of a runtime-permission request.
 */
public interface PermissionCallback extends ConfirmListener, ResultListener {
}
