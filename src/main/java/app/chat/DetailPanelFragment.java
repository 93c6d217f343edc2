/*
 * Shows a paged list of sessions inside a pull-to-refresh layout, with a products button for
 * booths. onCreateView reads the arguments, builds the views, and registers one observer that
 * turns each page result into rows. fetch sends a request for whatever page currently holds, while
 * scrolling, refreshing and the load methods decide which page that is. The fields page, hasMore,
 * loading and scrollEnabled are shared paging state: the observer and refreshList write them, and
 * the scroll listener and delayed tasks are handed this fragment. Errors go through a subject to a
 * snackbar consumer, and the socket step is posted to run after the view exists.
 */
package app.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.ViewClickListener;
import com.torritra.agchemsummit2022.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.session.SessionRequest;
import com.torritra.socket.SocketViewModel;
import com.torritra.viewmodels.session.SessionViewModel;

import java.util.ArrayList;
import java.util.List;

import adapters.SessionListAdapter;
import app.clip.MyUtils;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;

import kotlin.Lazy;
import kotlin.LazyKt;
import network.SocketSubscription;

/**
 * The detail panel of a room, session or booth (its "type", "id", "name", "exhibitorId" and "viewMode"
 * arguments): the sessions, a page at a time as it scrolls (with viewMode 2, the session's own entry),
 * the socket channel, and the booth's products button.
 */
public class DetailPanelFragment extends BaseDetailPanelFragment {
    public String type;
    public int viewMode;
    public boolean socketStarted;
    public String roomId;
    /** The booth's exhibitor, whose products the products button lists. */
    public String exhibitorId;
    /**
     * Created on first access and scoped to the activity, so the activity's other fragments share
     * it. That first access must happen while the fragment is attached, because requireActivity
     * throws otherwise.
     */
    public final Lazy<SocketViewModel> socketViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(SocketViewModel.class));
    public SocketSubscription socketSubscription;

    public boolean scrolled;
    public LinearLayoutManager layoutManager;
    public int itemCount;
    public int totalCount;
    public boolean loading;
    public boolean hasMore;
    public boolean scrollEnabled;
    /**
     * Starts at 0 and is set to 1 in onCreateView. fetch sends whatever value it holds, so callers
     * must advance it before loading the next page.
     */
    public int page;

    private Binding binding;
    private SessionViewModel sessionViewModel;
    /**
     * The list handed to the adapter; the session observer clears and fills it in place before
     * notifying.
     */
    private final List<SessionListAdapter.Session> rows = new ArrayList<>();
    /** The load errors, shown by the error snackbar. */
    private final PublishSubject<Boolean> errors = PublishSubject.create();

    /**
     * exhibitorId may be null: bundleOf stores the null, getString returns it, and the products
     * button is then hidden. viewMode is stored as an int and read back with getInt.
     */
    public static DetailPanelFragment newInstance(String type, String id, String name, String exhibitorId, int viewMode) {
        DetailPanelFragment fragment = new DetailPanelFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("type", type), new Pair<>("id", id), new Pair<>("name", name),
                new Pair<>("exhibitorId", exhibitorId), new Pair<>("viewMode", viewMode)));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_target, container, false);
        Bundle args = requireArguments();
        type = args.getString("type");
        roomId = args.getString("id");
        exhibitorId = args.getString("exhibitorId");
        viewMode = args.getInt("viewMode");
        binding = new Binding(view.findViewById(R.id.swipeRefreshLayout));
        binding.btnProducts = view.findViewById(R.id.btnProducts);
        // Only a null exhibitorId hides the button; an empty string still shows it.
        binding.btnProducts.setVisibility(exhibitorId == null ? View.GONE : View.VISIBLE);
        binding.btnProducts.setOnClickListener(new ViewClickListener(this));
        RecyclerView list = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new SessionListAdapter(requireActivity(), rows));
        ((NestedScrollView) view.findViewById(R.id.nestedScrollView)).setOnScrollChangeListener(new PaginationScrollListener(this, 0));
        // On a pull, the spinner is dismissed at once and the layout is disabled so a second pull
        // cannot start. The list is then reset, and DelayedEnableTask is posted to the main looper
        // to run 1000 ms later.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(false);
            refreshList();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedEnableTask(this, 0), 1000L);
        });
        // This instance belongs to this fragment, not the activity, so its results reach only this
        // panel.
        sessionViewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        sessionViewModel.getSessionList().observe(getViewLifecycleOwner(), sessions -> {
            // Page 1 replaces the rows and any later page appends. For example, with totalPages 3,
            // the page-1 result clears and refills rows and sets hasMore true, while the page-3
            // result appends and sets it false. A null result adds nothing and sets hasMore false.
            if (page == 1) rows.clear();
            if (sessions != null && sessions.getAgenda() != null) {
                for (AgendaItemItem item : sessions.getAgenda()) rows.add(new SessionListAdapter.AgendaSession(item));
            }
            hasMore = sessions != null && page < sessions.getTotalPages();
            loading = false;
            scrollEnabled = true;
            list.getAdapter().notifyDataSetChanged();
        });
        // Each error, whatever its content, is pushed into the subject as true.
        sessionViewModel.error.observe(getViewLifecycleOwner(), error -> errors.onNext(true));
        errors.subscribe(new PanelErrorSnackbarConsumer(this, 0));
        // This is set before any result arrives, because the observer only delivers once the view
        // lifecycle has started.
        page = 1;
        // Posted rather than run, so the socket step happens after onCreateView has returned.
        new Handler(Looper.getMainLooper()).post(new SocketConnectTask(this, 0));
        return view;
    }

    public Binding getBinding() {
        return binding;
    }

    /** A page of the event's sessions. */
    public void loadSessions() {
        fetch(null);
    }

    /** The session's own entry. */
    public void loadDetails() {
        // Sends the name argument as the search text, at the current page.
        fetch(requireArguments().getString("name"));
    }

    /** A room's or booth's items: the event's sessions. */
    public void loadItems() {
        loadSessions();
    }

    /** Names the session over its details. */
    public void initDetails() {
        // requireView throws if this is called before the view exists or after it is destroyed.
        TextView details = requireView().findViewById(R.id.tvDetails);
        details.setText(requireArguments().getString("name"));
    }

    /** Back at the top: the first page again. */
    public void refreshList() {
        // Resets paging so the next result replaces the rows. The enable task runs at once on the
        // calling thread; it is not posted.
        page = 1;
        hasMore = true;
        new DelayedEnableTask(this, 1).run();
    }

    /**
     * Requests 10 items at the current page, passing search through as given, even when it is
     * null. The online flag is read at call time.
     */
    private void fetch(String search) {
        SessionRequest request = new SessionRequest();
        request.setSearch(search);
        request.setPage(page);
        request.setLimit(10);
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), new Request<>(new Payload<>(request)));
    }

    public static class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        /** The booth's products button; set by the panels that have one. */
        public View btnProducts;

        public Binding(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }
    }
}
