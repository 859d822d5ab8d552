// Stand-in for User Messaging Platform consent (com.google.android.ump): its configuration.
package app.config;

public class Config {
}
