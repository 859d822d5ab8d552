// Stand-in for ??.
package app.inputcontent;

public class InputContentApi25 {
}
