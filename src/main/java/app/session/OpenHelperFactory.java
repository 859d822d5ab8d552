/*
 * Builds a SupportOpenHelper from a SessionConfig.
 */
package app.session;

import config.SessionConfig;

public interface OpenHelperFactory {
    SupportOpenHelper create(SessionConfig configuration);
}
