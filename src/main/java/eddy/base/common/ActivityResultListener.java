/*
 * Callback handed to BaseActivity that receives the result code and data for one pending request.
 */
package eddy.base.common;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int resultCode, Intent data);
}
