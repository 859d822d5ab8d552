/*
 * Reads both text fields only when Login is tapped, then passes them to the WebView's
 * HttpAuthHandler so it goes on with authentication using those credentials.
 */
package app.download;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

// "Login" of the HTTP authentication dialog: answers with the typed name and password.
public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final EditText nameBox;
    public final EditText passBox;
    public final HttpAuthHandler handler;

    public LoginClickListener(EditText nameBox, EditText passBox, HttpAuthHandler handler) {
        this.nameBox = nameBox;
        this.passBox = passBox;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty field is sent as an empty string, not null. The dialog and the button id are
        // not used.
        handler.proceed(nameBox.getText().toString(), passBox.getText().toString());
    }
}
