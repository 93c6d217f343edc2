/*
 * Shows the avatars of a lounge table's channel users, each loaded with Glide from a profile URL
 * or, without one, from the user's normalized name. When parentName is LoungeListAdapter's simple
 * name, the list shows at most four rows. The fourth row gets a "+N" overlay for the remaining
 * users unless parentName is ReceptionKeys.TAG. loadImage picks the URL or the placeholder and
 * sets the placeholder as Glide's error fallback.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.models.lounge.ChannelUsersItem
import app.databinding.LoungeListParticipateImageBinding
import app.reception.ReceptionKeys
import app.utils.AppUtils

class LoungeParticipantAdapter(
    private var parentName: String?,
    private val loungeImageList: List<ChannelUsersItem>,
    private var context: Context,
    activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var binding: LoungeListParticipateImageBinding? = null
    class ParticipantViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: LoungeListParticipateImageBinding? = binding as LoungeListParticipateImageBinding
    }

    override fun getItemCount(): Int {
        // Example: 7 users from LoungeListAdapter give 4 rows; the same 7 from another parent give
        // 7.
        return if(loungeImageList.size>4 && parentName == LoungeListAdapter::class.java.simpleName){
            4
        }else{
            loungeImageList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, postion: Int) {
        val imageViewHolder = holder as ParticipantViewHolder
        val currentData = loungeImageList[postion]
        var pictureUrl: String
        var userName: String = ""

        // First and last name join with a space: "Ann" and "Lee" give "Ann Lee"; a first name
        // alone keeps a trailing space that the trim below removes.
        if (!currentData.firstName.isNullOrEmpty()) {
            userName += "${currentData.firstName} "
        }
        if (!currentData.lastName.isNullOrEmpty()) {
            userName += "${currentData.lastName}"
        }
        // Uses thumb, then orignal, else empty; a missing one counts as empty.
        var imageUrl = if (currentData.profilePictures != null) {
            currentData.profilePictures!!.thumb.orEmpty().ifEmpty {
                currentData.profilePictures!!.orignal.orEmpty().ifEmpty {
                    ""
                }
            }
        } else ""
        userName = AppUtils.normalize(userName.trim())
        val isIC: Boolean = !imageUrl.isEmpty()
        if (isIC) {
            pictureUrl = Store.imageBaseUrl + "profile/$imageUrl"
            loadImage(context, imageViewHolder.binding?.participantImage!!, pictureUrl, userName)
        } else {
            // With no picture, the name is passed as both the load target and the error
            // placeholder.
            loadImage(context, imageViewHolder.binding?.participantImage!!, userName, userName)
        }
        // The overlay background is set on every bind, whether or not the overlay is shown.
        imageViewHolder.binding!!.moreOverlay.background = AppUtils.createBackground(ContextCompat.getColor(context,R.color.color_40_black),ContextCompat.getColor(context,R.color.color_e0e0e0),0,context.resources.getDimension(R.dimen._20sdp),0)

        // Example: 7 users at position 3 show "+3"; every other case hides the overlay and clears
        // its text for reused rows.
        if (postion == 3 && loungeImageList.size > 4 && parentName != ReceptionKeys.TAG) {
            imageViewHolder.binding!!.moreOverlay.visibility = View.VISIBLE
            imageViewHolder.binding!!.moreCountText.text = "+" + (loungeImageList.size - 4)
        } else {
            imageViewHolder.binding!!.moreOverlay.visibility = View.GONE
            imageViewHolder.binding!!.moreCountText.text = ""
        }
    }

    fun loadImage(context: Context, view: ImageView, url: String, placeholder: String) {
        val imageUrl: String =
            if (url.isEmpty()) {
                placeholder
            } else {
                url
            }
        Glide.with(context)
            .asDrawable()
            .load(imageUrl)
            .error(Glide.with(context).load(placeholder))
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .into(view)
        // Puts the image view on a hardware layer after each load.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.lounge_list_participate_image, null, false)
        return ParticipantViewHolder(binding!!)
    }
}
