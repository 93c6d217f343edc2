/*
 * Lets the application hand itself to its component for setup.
 */
package app;

import com.torritra.application.TorritraApplicationClass;

public interface ApplicationInjector {
    void inject(TorritraApplicationClass application);
}
