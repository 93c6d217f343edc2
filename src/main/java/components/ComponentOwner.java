package components;

/**
 * Gives the DI component that an application, activity or fragment owns.
 */
public interface ComponentOwner<T> {
    T getComponent();
}
