package components;

import app.AppScopeComponent;

public interface ActivityComponentBuilder {
    /** The application-level component's way down to the retained level. */
    interface Module {
        AppScopeComponent retainedComponent();
    }
}
