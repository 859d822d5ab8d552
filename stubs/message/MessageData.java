// Stand-in for ??.
package message;

public class MessageData {
}
