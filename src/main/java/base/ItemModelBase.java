package base;

/** Model of one list row; viewType picks its row layout. */
public class ItemModelBase {
    public int viewType;
}
