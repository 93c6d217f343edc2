package app.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torritra.models.login.LoginResponse;

/**
 * A paged list with an attendees button (the member's own profile), with the members its click,
 * scroll, error and message handlers use; the Q&A list (QnaListFragment) is one.
 */
public abstract class SortFragment extends BaseSortFragment {
    public LoginResponse loginResponse;
    public int screenMode;

    public boolean scrolled;
    public LinearLayoutManager layoutManager;
    public int itemCount;
    public int totalCount;
    public boolean loading;
    public boolean hasMore;
    public boolean scrollEnabled;
    public int pageNumber;
    public int currentPage;

    public abstract Binding getBinding();

    public abstract void onActionClick();

    public abstract void refreshList();

    /** Loads page pageNumber of the list. */
    public abstract void loadNextPage();

    public static class Binding {
        public final View attendeesButton;
        public final View loader;

        public Binding(View attendeesButton, View loader) {
            this.attendeesButton = attendeesButton;
            this.loader = loader;
        }
    }
}
