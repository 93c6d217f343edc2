package app.search.ui;

import com.torritra.ui.activity.search.SearchActivity;

/**
 * A single callback that receives the search screen the search runs on.
 */
public interface SearchCallback {
    void onSearch(SearchActivity activity);
}
