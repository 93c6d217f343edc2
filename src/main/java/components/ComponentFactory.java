package components;

import app.ApplicationComponentImpl;

/**
 * Builds the application-level component; BaseApplication creates it with an empty body.
 */
public interface ComponentFactory {
    default Object create() {
        return new ApplicationComponentImpl();
    }
}
