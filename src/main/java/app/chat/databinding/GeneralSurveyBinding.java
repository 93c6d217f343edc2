package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;

/** Binding of the surveys screen: the surveys' list, shimmering until the first page comes, and the page loader. */
public class GeneralSurveyBinding extends PlainBinding {
    public final ShimmerRecyclerView recyclerView;
    public final View progressBar;

    public GeneralSurveyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        setRootTag(root);
    }
}
