/*
 * Builds a plain RecyclerView in code, with no layout file. onViewCreated attaches the error and
 * live-status observers to the activity-scoped view model. Each response sets the parent
 * container's visibility and installs a new AgendaAdapter over the live sessions.
 */
package app.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.livestatus.LiveStatusCallResponse;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.viewmodels.navigation.LiveStatusViewModel;

import java.util.Collections;
import java.util.List;

import adapters.AgendaAdapter;
import app.observers.ResponseObserver;

/**
 * The reception's live section: the sessions the live status names, shown in the section it is
 * added to, which shows only when some are live. A failed request hides the host's loader and
 * shows the error.
 */
public class HostFragment extends BaseHostFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so responses can come from requests made anywhere in it.
        LiveStatusViewModel model = new ViewModelProvider(requireActivity()).get(LiveStatusViewModel.class);
        model.getError().observe(getViewLifecycleOwner(), new ResponseObserver(this));
        model.getLiveStatusResponse().observe(getViewLifecycleOwner(), response -> {
            LiveStatusCallResponse data = response.getSuccess() == null ? null : response.getSuccess().getData();
            // A missing success, data or session list counts as no live sessions, so the parent is
            // hidden. The parent cast assumes the fragment sits inside a container view.
            List<AgendaItemItem> live = data == null || data.getLiveSessions() == null ? Collections.emptyList() : data.getLiveSessions();
            ((View) view.getParent()).setVisibility(live.isEmpty() ? View.GONE : View.VISIBLE);
            ((RecyclerView) view).setAdapter(new AgendaAdapter(live, requireActivity(), requireContext()));
        });
    }
}
