package app.search.ui;

import com.torritra.ui.activity.search.SearchActivity;

/**
 * Injection entry point that receives the SearchActivity to inject.
 */
public interface SearchActivityInjector {
    void injectSearchActivity(SearchActivity activity);
}
