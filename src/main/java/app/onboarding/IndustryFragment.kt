package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.IndustryAdapter
import app.config.EventConfig
import app.observers.ResponseObserver
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** The industries page of the profile: the event's industries, the user's interests among them marked; saved as the interests. */
class IndustryFragment : BaseProfileFragment() {
    lateinit var binding: Binding
    var profileSettings: ProfileSettingResponse? = null
    val industries = ArrayList<IndustryItem?>()
    val viewModel: ProfileSettingViewModel by viewModels()
    /** A second profile view model, kept apart so the industries' answer never reaches the profile's observer. */
    private val optionsViewModel by lazy { ViewModelProvider(this)["options", ProfileSettingViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_industry, container, false))
        return binding.page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.industryList.layoutManager = LinearLayoutManager(requireContext())
        binding.industryList.adapter = IndustryAdapter(industries)
        viewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        // The profile is asked for once the industries are there to mark.
        optionsViewModel.lookingForList.observe(viewLifecycleOwner) { answer ->
            industries.clear()
            industries.addAll((answer.success?.data as IndustryListResponse?)?.industry.orEmpty())
            binding.industryList.adapter?.notifyDataSetChanged()
            viewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
        }
        optionsViewModel.fetchOptions(Request(Payload()), EventConfig.eventId, "INDUSTRY_LIST")
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            profileSettings?.let {
                it.intrests = industries.filter { industry -> industry?.isSelected == true }.map { industry -> industry?.name.orEmpty() }
                viewModel.saveProfile(Request(Payload(it)))
            }
        }
    }

    /** The page (shown once the profile settings arrive) and the industries' list. */
    class Binding(val page: View) {
        val industryList: RecyclerView = page.findViewById(R.id.industryList)
    }
}
