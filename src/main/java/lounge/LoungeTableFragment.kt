/*
 * Shows one lounge table in a bottom sheet and seats the user at it. newInstance stores the table
 * as Gson JSON in the arguments, and onCreateView draws it at once and then asks the view model to
 * join. An answer that holds a table sets joined on this fragment and on a HostActivity host, then
 * redraws with the returned table. An answer without a table, or an error, shows a toast and
 * dismisses. onDismiss sends leaveLounge only when joined is set and the host is a HostActivity.
 */
package lounge

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ParticipantsAdapter
import app.callbacks.HostActivity
import app.callbacks.ResponseObserver
import app.utils.AppPreferences
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.viewmodels.lounge.LoungeViewModel

/**
 * A lounge table the user sits at while it shows: its name, topic and users, and the button that
 * opens its chat. Closing it leaves the lounge.
 */
class LoungeTableFragment : BottomSheetDialogFragment() {
    var loungeTable: LoungeTablesItem? = null
    lateinit var binding: Binding
    /**
     * The viewModels() delegate takes its factory from getDefaultViewModelProviderFactory. That
     * factory is overridden below to the activity's, while the instance still lives in this
     * fragment's store.
     */
    private val viewModel: LoungeViewModel by viewModels()
    /**
     * Set only by a join answer that holds a table, so onDismiss sends no leave request after a
     * failed or still-pending join.
     */
    private var joined = false

    class Binding(val root: View) {
        val tableNameText: TextView = root.findViewById(R.id.tableNameText)
        val topicText: TextView = root.findViewById(R.id.topicText)
        val participantsRecyclerView: RecyclerView = root.findViewById(R.id.participantsRecyclerView)
        val btnJoinTable: View = root.findViewById(R.id.btnJoinTable)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read again each time the view is created, which replaces any table an earlier join
        // answer stored.
        loungeTable = Gson().fromJson(requireArguments().getString("loungeTable"), LoungeTablesItem::class.java)
        binding = Binding(inflater.inflate(R.layout.fragment_lounge_table, container, false))
        binding.participantsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.btnJoinTable.setOnClickListener(ViewClickListener(this))
        showTable()
        viewModel.response.observe(viewLifecycleOwner) { response ->
            val table = response.success?.data?.loungeTables?.firstOrNull() ?: return@observe fail(response.error?.message)
            joined = true
            (activity as? HostActivity)?.isLoungeJoined = true
            loungeTable = table
            showTable()
        }
        viewModel.error.observe(viewLifecycleOwner) { fail(it.message) }
        val prefs = AppPreferences.getInstance(requireContext())
        // The join is sent on every view creation. If AppPreferences yields null, the user id and
        // names go as null map values.
        viewModel.joinTable(Request(Payload(mapOf("tableId" to loungeTable?.id,
            "userId" to prefs?.getString("LoggedInUSerMongoId", ""),
            "firstName" to prefs?.getString("FIRST_NAME", ""), "lastName" to prefs?.getString("LAST_NAME", "")))))
        return binding.root
    }

    /** No seat: says why and closes. */
    private fun fail(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        // Dismissing here runs onDismiss while joined is still false, so no leave request follows.
        dismiss()
    }

    private fun showTable() {
        binding.tableNameText.text = loungeTable?.tableName
        binding.topicText.text = loungeTable?.topic
        val users = loungeTable?.channelUsers.orEmpty()
        // A null table or null users gives an empty participant list, not a crash.
        binding.participantsRecyclerView.adapter = ParticipantsAdapter("LOUNGE", requireActivity(), loungeUsers = users)
    }

    /** Leaving the table leaves the lounge; the host takes the answer (ResponseObserver kind 0). */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Outside a HostActivity, closing the sheet sends nothing.
        val host = activity as? HostActivity ?: return
        if (!joined) return
        // The request and its observer use the host's view model and lifecycle, so the answer is
        // still handled after this sheet is gone.
        host.getLoungeViewModel().leaveLoungeResponse.observe(host, ResponseObserver(host))
        host.getLoungeViewModel().leaveLounge(Request(Payload(mapOf("tableId" to loungeTable?.id,
            "userId" to AppPreferences.getInstance(host)?.getString("LoggedInUSerMongoId", "")))))
    }

    companion object {
        const val TAG = "LoungeTableFragment"

        /**
         * The table is serialized under "loungeTable", the key onCreateView parses.
         */
        fun newInstance(table: LoungeTablesItem) = LoungeTableFragment().apply {
            arguments = bundleOf("loungeTable" to Gson().toJson(table))
        }
    }
}
