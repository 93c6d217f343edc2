/*
 * Finds the search bar's back icon and search field by id when constructed and tags the root with
 * the binding; no data is bound, so a rebind only clears PlainBinding's pending flag.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of the included layout layout_search_with_back. */
public class SearchBarBinding extends PlainBinding {
    public final ImageView imgBack;
    public final EditText edtTxtSearch;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imgBack = root.findViewById(R.id.imgBack);
        edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
        setRootTag(root);
    }
}
