// Stand-in for ??.
package factory;

public interface DatabaseFactory {
}
