/*
 * Shows the user's briefcase notes in pages, filtered by one of three note types picked with a
 * radio group. The radio labels come from event preferences or string resources. Picking a type,
 * or scrolling near the end of the list, maps the checked label back to a type and calls
 * fetchNotes. Responses come back through observers attached in onViewCreated, and copy and delete
 * taps from the adapter go to the clipboard or to a confirm dialog. The fragment is registered on
 * the default EventBus from onStart until its view is destroyed.
 */
package app.onboarding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NotesAdapter
import app.chat.RefreshListener
import app.chat.databinding.NotesBinding
import app.dialogs.ConfirmDialog
import app.observers.ResponseObserver2
import app.observers.ResponseObserver
import app.search.ui.NoteTypeSelectionListener
import app.utils.AppPreferences
import app.utils.AppUtils
import utils.RadioGroupHelper
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNote
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NotesFragment : BaseFragment() {
    /**
     * The scroll listener sets this before it requests the next page, and while it is true no
     * further page is requested.
     */
    var isLoading = false
    lateinit var binding: NotesBinding

    var hasMore = true

    /**
     * These scroll measurements are refreshed on each downward scroll and compared to decide
     * whether the end of the list is near.
     */
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * The page to request next. clearNotes resets it to INITIAL_PAGE (0), and each
     * scroll-triggered load increments it, so the third fetch asks for page 2 with 20 items.
     */
    var pageNumber = Companion.INITIAL_PAGE
    var pageSize = 20

    /**
     * The backing list passed to NotesAdapter; clearNotes empties it in place rather than
     * replacing it.
     */
    val notes = ArrayList<BriefcaseNote>()
    private val tabNames = mutableListOf<String>()
    private val briefcaseViewModel: BriefcaseNoteViewModel by viewModels()
    val userInteractionViewModel: UserInteractionViewModel by viewModels()



    /**
     * These labels are both the radio texts and the keys that onNoteTypeSelected matches, so they
     * must be set before any selection is handled.
     */
    private var attendeeLabel = ""
    private var speakerLabel = ""
    private var agendaLabel = ""

    /**
     * Maps a radio label back to its note type and fetches it. If resetList is true, loading
     * restarts from page 0 with an empty list; if false, the list and page are kept for paging. A
     * label that matches none does nothing, and if two labels are equal, the first branch wins.
     */
    fun onNoteTypeSelected(radioButtonName:String, resetList:Boolean){
        when(radioButtonName){
            speakerLabel->{
                if (resetList)
                    clearNotes()
                fetchNotes("SPEAKER")
            }
            attendeeLabel->{
                if (resetList)
                clearNotes()
                fetchNotes("ATTENDEE")
            }
            agendaLabel->{
                if (resetList)
                clearNotes()
                fetchNotes("AGENDA")
            }
            else->{

            }
        }
    }

    fun clearNotes(){
        notes.clear()
        pageNumber = Companion.INITIAL_PAGE
    }

    /**
     * Shows the shimmer placeholder, captures the current page number and page size into the
     * request, and sends it on the main dispatcher after 500 ms. Results arrive through
     * briefcaseNoteResponse.
     */
    fun fetchNotes(type:String) {

        binding.shimmerRecycler.visibility = View.VISIBLE
        binding.shimmerRecycler.showShimmerAdapter()
        val requestBody = BriefcaseNoteRequest(type, pageSize, pageNumber)
        GlobalScope.launch(Dispatchers.Main){
            delay(500)
            briefcaseViewModel.fetchNotes(Request(Payload(requestBody)))
        }


    }

    companion object{
        val INITIAL_PAGE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_notes, null, false)
        return binding.root
    }

    /**
     * Undoes the registration made in onStart, and skips the call when the fragment is not
     * registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        when(event){
            "loadNotes"->{
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is read from preferences under its type key plus eventId, for example AGENDA
        // plus the event id. If the value is missing or empty, a string resource is used instead.
        agendaLabel = AppPreferences.getInstance(requireContext())?.getString("AGENDA" + eventId, "") ?: ""
        if(agendaLabel.isNullOrEmpty()){
            agendaLabel = getResources().getString(R.string.SESSIONS)
        }
        speakerLabel = AppPreferences.getInstance(requireContext())?.getString("SPEAKERS" + eventId, "") ?: ""
        if(speakerLabel.isNullOrEmpty()){
            speakerLabel = getResources().getString(R.string.SPEAKERS)
        }
        attendeeLabel = AppPreferences.getInstance(requireContext())?.getString("ATTENDEES" + eventId, "") ?: ""
        if(attendeeLabel.isNullOrEmpty()) {
            attendeeLabel = getResources().getString(R.string.DELEGATES)
        }
        // Clearing first stops the three tabs from repeating when the view is recreated.
        tabNames.clear()
        tabNames.add(attendeeLabel)
        tabNames.add(speakerLabel)
        tabNames.add(agendaLabel)
        RadioGroupHelper.populate(binding.radioGrpSelection,requireContext(),tabNames)
        // The first button is checked and attendee notes are loaded from page 0 before the change
        // listener is attached, so this first check does not reach onNoteTypeSelected.
        if(binding.radioGrpSelection.childCount!=0){

            val button = binding.radioGrpSelection.getChildAt(0) as RadioButton
            button.setChecked(true)
            RadioGroupHelper.setSelected(button, true)
            RadioGroupHelper.updateSelection(binding.radioGrpSelection,button.id)
            clearNotes()
            fetchNotes("ATTENDEE")

        }
        binding.radioGrpSelection.setOnCheckedChangeListener(NoteTypeSelectionListener(this))

        binding.shimmerRecycler.setDemoLayoutReference(R.layout.item_notes_shimmer)
        binding.shimmerRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Copies the note text to the clipboard, passes 3000 to the snackbar helper, then shares
        // the text. A null note shares an empty string.
        val copyNote = {it: BriefcaseNote?->
            //Copy to Clipboard
            val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", it?.notes)
            clipboard.setPrimaryClip(clip)
            AppUtils.showSnackbar(requireActivity(), getString(R.string.NOTE_COPIED), requireActivity().window.decorView as ViewGroup, 3000)
            AppUtils.shareText(requireActivity(),requireContext(),it?.notes?:"")
        }

        // Asks for confirmation; the delete itself is sent from NoteDeleteCallback's positive
        // click.
        val deleteNote = {it: BriefcaseNote? ->
            ConfirmDialog.newInstance(
                requireActivity(),
                getString(R.string.DELETE),
                getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE),
                getString(R.string.DELETE),
                getString(R.string.CANCEL),
                NoteDeleteCallback(this, it))

        }

        binding.shimmerRecycler.adapter = NotesAdapter(notes, requireActivity(), requireContext(), copyNote, deleteNote)
        // Only downward scrolls count. When the visible rows reach within two of the end, the next
        // page of the checked type is loaded without clearing the list: for example, first visible
        // 15 plus 4 visible is 19, which is at least 20 minus 2.
        binding.shimmerRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {

                    val linearLayoutManager = binding.shimmerRecycler.layoutManager
                    visibleItemCount = linearLayoutManager!!.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    firstVisibleItem = (linearLayoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (!isLoading && visibleItemCount + firstVisibleItem >= totalItemCount - 2 && hasMore && !isLoading) {
                        isLoading = true

                        pageNumber++
                        val selectedBtn = binding.radioGrpSelection.checkedRadioButtonId
                        val selctedRadio = binding.radioGrpSelection.findViewById<RadioButton>(selectedBtn)
                        onNoteTypeSelected(selctedRadio.text.toString(), false)
                    }
                }
            }
        })

        userInteractionViewModel.userInteractionResponse.observe(viewLifecycleOwner, ResponseObserver(
            this
        )
        )
        briefcaseViewModel.briefcaseNoteResponse.observe(viewLifecycleOwner, ResponseObserver2(
            this
        )
        )
        binding.refresh.setOnRefreshListener(
            RefreshListener(this)
            )
    }
}
