package identity;

/** An item that has an id; IdMatcher compares that id, as text, with a heading. */
public interface Identifiable {
    Object getId();
}
