package app.exhibitor

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.common.CommonResponse
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.ui.activity.exhibitorcentral.ExhibitorCentralActivity
import com.torritra.viewmodels.exhibitor.ExhibitorCentralViewModel
import com.torritra.agchemsummit2022.R

/** A page of exhibitor central: its layout, its view model, and the booth it edits. */
abstract class CentralPage(layout: Int) : Fragment(layout) {
    val viewModel: ExhibitorCentralViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    val exhibitorId: String
        get() = (requireActivity() as ExhibitorCentralActivity).exhibitorId

    /** Saves the field's text as the booth's [key] when the save button is tapped. */
    fun saveField(key: String, hint: Int) {
        val field = requireView().findViewById<EditText>(R.id.field)
        field.setHint(hint)
        requireView().findViewById<TextView>(R.id.save).setOnClickListener { viewModel.save(exhibitorId, mapOf(key to field.text.toString())) }
    }

    /** Shows the page's text made from each booth the server answers. */
    fun showText(text: (ExhibitorResponse) -> String?) {
        viewModel.exhibitor.observe(viewLifecycleOwner) { response: CommonResponse<ExhibitorResponse> ->
            response.success?.data?.let { requireView().findViewById<TextView>(R.id.text).text = text(it) }
        }
        viewModel.load(exhibitorId)
    }

    /** The page's list, laid out top to bottom. */
    fun list(id: Int = R.id.list): RecyclerView =
        requireView().findViewById<RecyclerView>(id).apply { if (layoutManager == null) layoutManager = LinearLayoutManager(context) }
}
