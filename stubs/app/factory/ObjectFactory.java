// Stand-in for ??.
package app.factory;

public interface ObjectFactory {
}
