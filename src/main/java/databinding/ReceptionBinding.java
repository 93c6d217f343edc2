package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Base binding of the reception home: its sections (agenda, speakers, rooms, live sessions, leaderboard, people, meetings). */
public abstract class ReceptionBinding extends ViewDataBinding {
    public final LinearLayout agendaLayout;
    public final RecyclerView agendaRecyclerView;
    public final LinearLayout speakersLayout;
    public final RecyclerView speakersRecyclerView;
    public final ProgressBar progressBar;
    public final View roomsLayout;
    public final View liveSessionsLayout;
    public final View leaderboardLayout;
    public final View peopleLayout;
    public final View meetingsLayout;
    public final SwipeRefreshLayout swipeRefresh;

    protected ReceptionBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout agendaLayout, RecyclerView agendaRecyclerView,
            LinearLayout speakersLayout, RecyclerView speakersRecyclerView, ProgressBar progressBar,
            View roomsLayout, View liveSessionsLayout, View leaderboardLayout, View peopleLayout,
            View meetingsLayout, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.agendaLayout = agendaLayout;
        this.agendaRecyclerView = agendaRecyclerView;
        this.speakersLayout = speakersLayout;
        this.speakersRecyclerView = speakersRecyclerView;
        this.progressBar = progressBar;
        this.roomsLayout = roomsLayout;
        this.liveSessionsLayout = liveSessionsLayout;
        this.leaderboardLayout = leaderboardLayout;
        this.peopleLayout = peopleLayout;
        this.meetingsLayout = meetingsLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
