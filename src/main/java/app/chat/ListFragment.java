package app.chat;

import androidx.fragment.app.Fragment;

import app.chat.databinding.FragmentListBinding;

/** A paged list screen, with the members its scroll listener and row observer use. */
public abstract class ListFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    public FragmentListBinding binding;
    public String type;
    public boolean isLastPage;
    public boolean isLoadingMore;

    /** Loads the next page of the list. */
    public abstract void loadMore();
}
