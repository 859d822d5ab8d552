/*
 * Mutable holder pairing a string key and value with an on/off flag.
 */
package app.download;

public final class KeyValueFlag {

    public String key;

    public String value;

    public boolean enabled;

}
