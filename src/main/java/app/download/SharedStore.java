/*
 * Static instance slot plus a raw map of choices; neither is initialized here, so both start null.
 */
package app.download;

import java.util.HashMap;

public final class SharedStore {

    public static SharedStore instance;

    public HashMap choices;

}
