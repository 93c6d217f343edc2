/*
 * Double-checked locking on a volatile field makes concurrent first callers of getComponent share
 * one factory.create result. A null result leaves the field empty, so the next call creates again.
 */
package components;

/**
 * Builds the application-level component on first use and keeps it.
 */
public final class ComponentHolder {
    private final ComponentFactory factory;
    private volatile Object component;

    public ComponentHolder(ComponentFactory factory) {
        this.factory = factory;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = factory.create();
                }
            }
        }
        return component;
    }
}
