/*
 * onViewCreated wires the list, the scroll listener and two observers on the shared
 * ExhibitorListViewModel, then sends the first load. load() builds each request from currentPage
 * and input, so search() and loadMore() only adjust those two fields before calling it. Each
 * answer either replaces the rows (page 0) or appends to them, updates isLastPage and hides the
 * loading layout. A bookmark tap flips the row's state at once and sends the request through a
 * view model keyed by kind and position. Each key's answer LiveData is observed only once, tracked
 * in rowRequests.
 */
package app.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.virtualBooth.BravanoItem;
import com.torritra.models.virtualBooth.ExhibitorListRequest;
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel;
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.chat.databinding.FragmentListBinding;
import app.clip.MyUtils;
import app.utils.AppUtils;
import network.HeaderUtils;

/**
 * The exhibitors whose name holds the search text, paged as the list scrolls down; each row's bookmark is
 * added or removed by its own request (kind 0 adds, 1 removes) and the row redrawn on the answer.
 */
public class ListFragment extends Fragment {
    public FragmentListBinding binding;
    /** The rows' module type, as their bookmarks name it (argument "type", "EXHIBITOR" by default). */
    public String type;
    /**
     * True once the next page index would reach the server's total. For example, currentPage 2
     * with totalPages 3 gives 3 >= 3.
     */
    public boolean isLastPage;
    /**
     * Cleared, together with the loading layout, by every list answer and every error.
     */
    public boolean isLoadingMore;
    /**
     * Zero-based page index sent with each request; a value of 0 makes the next answer replace the
     * rows instead of appending to them.
     */
    public int currentPage = 0;
    /**
     * Search text sent with every page request; it starts empty.
     */
    public String input = "";
    public final ArrayList<BravanoItem> items = new ArrayList<>();
    /**
     * Keys such as "add3" whose answer LiveData already has observers, so tapping the same row
     * again with the same kind adds no duplicate observers.
     */
    private final Set<String> rowRequests = new HashSet<>();
    private ExhibitorListViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentListBinding(inflater.inflate(R.layout.fragment_list, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        type = getArguments() == null ? "EXHIBITOR" : getArguments().getString("type", "EXHIBITOR");
        // The provider is scoped to this fragment but uses the activity's default factory.
        viewModel = new ViewModelProvider(this, requireActivity().getDefaultViewModelProviderFactory()).get(ExhibitorListViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new RowAdapter());
        ((NestedScrollView) view.findViewById(R.id.scrollView)).setOnScrollChangeListener(new ScrollLoadListener(this, 0));
        viewModel.getExhibitorList().observe(getViewLifecycleOwner(), answer -> {
            // A page-0 answer, from the first load or a new search, drops the rows that were shown
            // before.
            if (currentPage == 0) items.clear();
            items.addAll(answer.getSuccess().getData().getBravano());
            // For example, an answer for page 0 with 1 total page gives 1 >= 1, so the list stops
            // paging.
            isLastPage = currentPage + 1 >= answer.getSuccess().getData().getTotalPages();
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            stopLoading();
        });
        viewModel.getExhibitorError().observe(getViewLifecycleOwner(), error -> {
            stopLoading();
            AppUtils.INSTANCE.showError(requireActivity(), error, "", false);
        });
        // The first request asks for page 0 with empty search text.
        load();
    }

    /** Lists from the first page the exhibitors whose name holds [input]. */
    public void search(String input) {
        this.input = input;
        // Resetting to page 0 makes the observer clear the old rows when the answer arrives.
        currentPage = 0;
        load();
    }

    /** Loads the next page of the list. */
    public void loadMore() {
        // The page is advanced before the request, so the answer is appended because currentPage
        // is no longer 0.
        currentPage++;
        load();
    }

    private void load() {
        // Asks for 10 rows of page currentPage whose name matches input.
        ExhibitorListRequest request = new ExhibitorListRequest(false, true, 10, currentPage, null, input);
        viewModel.fetchBravano(MyUtils.isOnline(requireContext()), new Request<>(new Payload<>(request)));
    }

    private void stopLoading() {
        isLoadingMore = false;
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /** Adds or removes the row's bookmark through the row's own view model; an error puts the row's state back. */
    private void toggleBookmark(int position) {
        BravanoItem item = items.get(position);
        boolean adding = !item.isBookmarked();
        // The key joins the kind and the row index, for example "remove5". ViewModelProvider
        // returns the same view model for the same key, so each row and kind keeps a view model of
        // its own.
        String key = (adding ? "add" : "remove") + position;
        ExhibitorListRequest request = new ExhibitorListRequest();
        request.moduleId = item.getId();
        request.moduleType = type;
        Request<ExhibitorListRequest> body = new Request<>(new Payload<>(request));
        ViewModelProvider rows = new ViewModelProvider(this, requireActivity().getDefaultViewModelProviderFactory());
        androidx.lifecycle.LiveData<? extends com.torritra.models.common.CommonResponse<?>> answer = adding
                ? rows.get(key, AddBookmarkViewModel.class).getAddBookmarkResponse()
                : rows.get(key, RemoveBookmarkViewModel.class).getRemoveBookmarkResponse();
        // Set.add returns false for a key already present, so only the first request for a row and
        // kind registers observers; later requests reuse them.
        if (rowRequests.add(key)) {
            answer.observe(getViewLifecycleOwner(), new BookmarkRowObserver(this, position, adding ? 0 : 1));
            // On an error the row goes back to its state before the tap. The item is the one
            // captured when this key was first used.
            answer.observe(getViewLifecycleOwner(), response -> {
                if (response.getError() != null) item.setBookmarked(!adding);
            });
        }
        // The row shows its new state before the server answers; the error observer above reverts
        // it.
        item.setBookmarked(adding);
        if (adding) rows.get(key, AddBookmarkViewModel.class).addBookmark(HeaderUtils.INSTANCE.getHeaders(requireContext()), body);
        else rows.get(key, RemoveBookmarkViewModel.class).removeBookmark(HeaderUtils.INSTANCE.getHeaders(requireContext()), body);
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_exhibitor_item, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BravanoItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvBoothName)).setText(item.getName());
            ImageView bookmark = holder.itemView.findViewById(R.id.ivBookmark);
            bookmark.setImageResource(item.isBookmarked() ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark);
            // The row's position is read when the click happens, not when the row was bound, so
            // rows that moved since binding still toggle the right item.
            bookmark.setOnClickListener(v -> toggleBookmark(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
