// Stand-in for Google datatransport (transport-runtime): the provider of its event database.
package factory;

public interface DatabaseFactory {
    Object get();
}
