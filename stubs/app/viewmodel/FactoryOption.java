// Stand-in for User Messaging Platform consent (com.google.android.ump): a factory option.
package app.viewmodel;

public class FactoryOption {
}
