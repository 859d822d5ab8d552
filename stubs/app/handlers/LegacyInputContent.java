// Stand-in for ??.
package app.handlers;

public class LegacyInputContent {
}
