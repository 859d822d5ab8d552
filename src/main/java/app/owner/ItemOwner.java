package app.owner;

/** Owner of an ItemList. */
public interface ItemOwner {
}
