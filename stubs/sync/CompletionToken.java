// Stand-in for ??.
package sync;

public class CompletionToken {
}
