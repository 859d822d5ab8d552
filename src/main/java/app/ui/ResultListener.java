package app.ui;

import java.util.ArrayList;

public interface ResultListener {
    // Permissions refused; confirmed means "don't ask again", so they must be granted in settings.
    void onResultConfirm(ArrayList list, boolean confirmed);
}
