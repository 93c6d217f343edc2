package gh;

/**
 * Gives the DI component that an application, activity or fragment owns.
 */
public interface b_2<T> {
    T f();
}
