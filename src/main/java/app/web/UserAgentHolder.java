package app.web;

/**
 * Process-wide holder created in App.onCreate (kind 21), next to the WebView default user agent.
 */
public final class UserAgentHolder {
    public static UserAgentHolder instance;

    public UserAgentHolder(byte unused, int kind) {
    }
}
