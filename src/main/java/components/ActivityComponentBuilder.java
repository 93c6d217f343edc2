package components;

import app.ActivityRetainedComponent;

public interface ActivityComponentBuilder {
    /** The application-level component's way down to the retained level. */
    interface Module {
        ActivityRetainedComponent retainedComponent();
    }
}
