package app.chat;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritra.socket.SocketViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import zd.SocketSubscription;

/**
 * The detail panel of a room, session or booth, with the members its tasks and listeners use: the
 * first load, the socket channel and the scroll paging.
 */
public abstract class FragmentTarget extends BaseHiltSheetFragment {
    public static final int REQUEST_CODE = 0;

    public String type;
    public int viewMode;
    public boolean socketStarted;
    public String roomId;
    /** The booth's exhibitor, whose products the products button lists. */
    public String exhibitorId;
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
    public int page;

    public abstract Binding getBinding();

    public abstract void loadSessions();

    public abstract void loadDetails();

    public abstract void loadItems();

    public abstract void initDetails();

    public abstract void refreshList();

    public static class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        /** The booth's products button; set by the panels that have one. */
        public View btnProducts;

        public Binding(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }
    }
}
