package app.chat.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;

/** Binding of activity_search: the search bar, the option rows and one section per kind of result. */
public class ActivitySearchBinding extends PlainBinding {
    public final SearchBarBinding searchLayoutWithBack;
    public final RadioGroup radioGrpSelection;
    public final RadioGroup radioGrpType;
    public final RadioButton radioAll;
    public final View layoutRadioSelection;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView nestedScrollView;
    public final View layoutSearchHint;
    public final View layoutDefaultResult;
    public final View layoutSpeakers;
    public final TextView txtSpeakerTitle;
    public final TextView txtSpeakerResultCount;
    public final View layoutSpeakerList;
    public final ShimmerRecyclerView rvSpeakers;
    public final TextView txtViewAllSpeakers;
    public final View layoutDelegates;
    public final TextView txtDelegateTitle;
    public final TextView txtDelegateResultCount;
    public final View layoutDelegateList;
    public final ShimmerRecyclerView rvAttendees;
    public final TextView txtViewAllDelegate;
    public final View layoutSessions;
    public final TextView txtSessionResult;
    public final ShimmerRecyclerView rvSessions;
    public final View layoutRooms;
    public final ShimmerRecyclerView rvRooms;
    public final View layoutLounges;
    public final View layoutBravano;
    public final RecyclerView rvBravano;
    public final View layoutAllBravano;
    public final RecyclerView rvAllBravano;
    public final View progressLoadMore;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        searchLayoutWithBack = new SearchBarBinding(bindingComponent, root.findViewById(R.id.searchLayoutWithBack));
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        radioGrpType = root.findViewById(R.id.radioGrpType);
        radioAll = root.findViewById(R.id.radioAll);
        layoutRadioSelection = root.findViewById(R.id.layoutRadioSelection);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        layoutSearchHint = root.findViewById(R.id.layoutSearchHint);
        layoutDefaultResult = root.findViewById(R.id.layoutDefaultResult);
        layoutSpeakers = root.findViewById(R.id.layoutSpeakers);
        txtSpeakerTitle = root.findViewById(R.id.txtSpeakerTitle);
        txtSpeakerResultCount = root.findViewById(R.id.txtSpeakerResultCount);
        layoutSpeakerList = root.findViewById(R.id.layoutSpeakerList);
        rvSpeakers = root.findViewById(R.id.rvSpeakers);
        txtViewAllSpeakers = root.findViewById(R.id.txtViewAllSpeakers);
        layoutDelegates = root.findViewById(R.id.layoutDelegates);
        txtDelegateTitle = root.findViewById(R.id.txtDelegateTitle);
        txtDelegateResultCount = root.findViewById(R.id.txtDelegateResultCount);
        layoutDelegateList = root.findViewById(R.id.layoutDelegateList);
        rvAttendees = root.findViewById(R.id.rvAttendees);
        txtViewAllDelegate = root.findViewById(R.id.txtViewAllDelegate);
        layoutSessions = root.findViewById(R.id.layoutSessions);
        txtSessionResult = root.findViewById(R.id.txtSessionResult);
        rvSessions = root.findViewById(R.id.rvSessions);
        layoutRooms = root.findViewById(R.id.layoutRooms);
        rvRooms = root.findViewById(R.id.rvRooms);
        layoutLounges = root.findViewById(R.id.layoutLounges);
        layoutBravano = root.findViewById(R.id.layoutBravano);
        rvBravano = root.findViewById(R.id.rvBravano);
        layoutAllBravano = root.findViewById(R.id.layoutAllBravano);
        rvAllBravano = root.findViewById(R.id.rvAllBravano);
        progressLoadMore = root.findViewById(R.id.progressLoadMore);
        setRootTag(root);
    }
}
