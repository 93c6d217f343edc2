/*
 * Finds the looking-for and offering fields, each with its own error line, plus the content
 * container and the save button, all once in the constructor.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;
import com.torritra.customview.ProgressButton;

/** Binding of fragment_looking_for: the looking-for and offering pickers, their errors and the save button. */
public class FragmentLookingForBinding extends PlainBinding {
    public final View layoutContent;
    /**
     * Each picker has its own error view: edtLookingFor pairs with tvLookingForError and
     * edtOffering with tvOfferingError.
     */
    public final EditText edtLookingFor;
    public final TextView tvLookingForError;
    public final EditText edtOffering;
    public final TextView tvOfferingError;
    public final ProgressButton btnSaveProfile;

    public FragmentLookingForBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutContent = root.findViewById(R.id.layoutContent);
        edtLookingFor = root.findViewById(R.id.edtLookingFor);
        tvLookingForError = root.findViewById(R.id.tvLookingForError);
        edtOffering = root.findViewById(R.id.edtOffering);
        tvOfferingError = root.findViewById(R.id.tvOfferingError);
        // ProgressButton is a custom view; a view under btnSaveProfile of another class makes this
        // assignment throw ClassCastException.
        btnSaveProfile = root.findViewById(R.id.btnSaveProfile);
        setRootTag(root);
    }
}
