/*
 * Keeps the reception screen's views, found by id in the inflated layout: a container and often a
 * list for each section, a progress bar, the header title and the refresh wrapper around the whole
 * screen. Callers fill the lists and show or hide the containers through these fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.PlainBinding;

/** Binding of fragment_reception: the reception home's header and sections (rooms, agenda, live sessions, leaderboard, people, meetings). */
public class ReceptionBinding extends PlainBinding {
    /**
     * Agenda and speaker containers are typed LinearLayout and the other section containers plain
     * View, so only these two expose LinearLayout members.
     */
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
    public final TextView headerTitle;
    public final RecyclerView roomsRecyclerView;
    public final RecyclerView leaderboardRecyclerView;
    public final RecyclerView meetingsRecyclerView;

    public ReceptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        agendaLayout = root.findViewById(R.id.agendaLayout);
        agendaRecyclerView = root.findViewById(R.id.agendaRecyclerView);
        speakersLayout = root.findViewById(R.id.speakersLayout);
        speakersRecyclerView = root.findViewById(R.id.speakersRecyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        roomsLayout = root.findViewById(R.id.roomsLayout);
        // liveSessionsLayout and peopleLayout have no matching list field here, while the other
        // sections each do.
        liveSessionsLayout = root.findViewById(R.id.liveSessionsLayout);
        leaderboardLayout = root.findViewById(R.id.leaderboardLayout);
        peopleLayout = root.findViewById(R.id.peopleLayout);
        meetingsLayout = root.findViewById(R.id.meetingsLayout);
        // The root itself is the SwipeRefreshLayout, so the layout's top element must be one; any
        // other root type makes this cast throw ClassCastException.
        swipeRefresh = (SwipeRefreshLayout) root;
        headerTitle = root.findViewById(R.id.headerTitle);
        roomsRecyclerView = root.findViewById(R.id.roomsRecyclerView);
        leaderboardRecyclerView = root.findViewById(R.id.leaderboardRecyclerView);
        meetingsRecyclerView = root.findViewById(R.id.meetingsRecyclerView);
        setRootTag(root);
    }
}
