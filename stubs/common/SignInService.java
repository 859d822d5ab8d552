// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; the sign-in service connection.
package common;

import api.BaseClient;

public final class SignInService {
    public final BaseClient client = new BaseClient();

    public void connect() {
        client.connect();
    }
}
