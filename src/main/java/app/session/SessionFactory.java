package app.session;

import config.SessionConfig;

/**
 * Builds the SupportOpenHelper for the session that the given configuration describes.
 */
public interface SessionFactory {
    SupportOpenHelper createSession(SessionConfig configuration);
}
