package app;

import com.torritra.application.TorritraApplicationClass;

import cache.AppDao;
import network.ApiClient;
import network.ApiService;

/**
 * The application-level component. It owns the API client and the local cache.
 */
public final class ApplicationComponentImpl extends ApplicationComponent {
    private AppDao dao;
    private ApiService api;

    @Override
    public void inject(TorritraApplicationClass application) {
        dao = new AppDao(application);
    }

    @Override
    public ActivityRetainedComponent retainedComponent() {
        return new ActivityRetainedComponentImpl(this);
    }

    /** Built on first use, so it takes the API address set by then. */
    synchronized ApiService api() {
        if (api == null) api = ApiClient.INSTANCE.create();
        return api;
    }

    AppDao dao() {
        return dao;
    }
}
