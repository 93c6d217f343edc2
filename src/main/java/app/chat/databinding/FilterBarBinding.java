/*
 * Resolves the search, sort and filter controls of the shared filter bar once, so a screen that
 * includes the bar reaches them through this binding rather than its own lookups.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of the included layout layout_filter_bar: the search field, sort, filter and the count badge. */
public class FilterBarBinding extends PlainBinding {
    public final EditText edtTxtSearch;
    public final ImageView imgSort;
    public final ImageView imgFilter;
    /**
     * Kept as a plain View; the count's text is set through filterCountText.
     */
    public final View filterCountLayout;
    public final TextView filterCountText;

    public FilterBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        imgSort = root.findViewById(R.id.imgSort);
        imgFilter = root.findViewById(R.id.imgFilter);
        filterCountLayout = root.findViewById(R.id.filterCountLayout);
        filterCountText = root.findViewById(R.id.filterCountText);
        setRootTag(root);
    }
}
