/*
 * Binds a list of lounge tables into rows that show a table image, topic, name, a seat-count badge
 * and participant avatars. onCreateViewHolder inflates lounge_list_item, and onBindViewHolder
 * reads each LoungeTablesItem. It builds the image URL from Store.imageBaseUrl and
 * EventConfig.imageFolderId, picks the seat text and badge background, enlarges and colors the
 * first two characters of that text, and puts a nested LoungeParticipantAdapter in the row.
 * Binding also writes lounge membership into AppPreferences when the logged-in user appears in a
 * table's users, so that stored state depends on which rows have been bound. Row clicks go to a
 * LoungeItemClickListener that gets the row data, this adapter and the holder.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.models.lounge.LoungeTablesItem
import app.callbacks.LoungeItemClickListener
import app.config.EventConfig
import app.databinding.LoungeListItemBinding
import app.theme.ThemeColors
import app.utils.AppPreferences
import app.utils.AppUtils

class LoungeListAdapter(
    private val loungeList: List<LoungeTablesItem>,
    private val context: Context, private val activity: Activity,
    val cameFrom: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the binding from the latest onCreateViewHolder call, since each new holder
     * overwrites it; rows use the binding kept in their own holder instead.
     */
    var binding: LoungeListItemBinding? = null
    class LoungeViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast throws if the view was not inflated from lounge_list_item, so only that layout
         * can back this holder.
         */
        var binding: LoungeListItemBinding? = binding as LoungeListItemBinding

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return loungeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val loungeViewHolder = holder as LoungeViewHolder
        val currentData = loungeList[position]
        val binding = loungeViewHolder.binding!!

        if (!currentData.loungeImage.isNullOrEmpty()) {
            var image = ""

            // Only EXHIBITOR and ATTENDEE tables get a URL, under exhibitor/ or logo/ with the
            // folder id and size 300; any other tableType leaves image empty and falls to the
            // hidden branch.
            when {
                currentData.tableType == "EXHIBITOR" -> {
                    image =
                        Store.imageBaseUrl + "exhibitor/" + EventConfig.imageFolderId + "/300/" + currentData.loungeImage
                }
                currentData.tableType == "ATTENDEE" -> {
                    image = Store.imageBaseUrl + "logo/" + EventConfig.imageFolderId + "/300/" + currentData.loungeImage
                }
            }
            if(image.isNotEmpty()) {
                Glide.with(context).load(image).into(binding.loungeImageView)
                binding.imageContainer.visibility = View.VISIBLE
            } else {
                // Same reset as the no-image case below, for a table type that produced no URL.
                binding.imageContainer.visibility = View.INVISIBLE
                Glide.with(context).load(R.color.white).into(binding.loungeImageView)
            }
        } else {
            // With no image name the container is hidden and plain white is loaded, so a reused
            // row doesn't keep the previous table's picture.
            binding.imageContainer.visibility = View.INVISIBLE
            Glide.with(context).load(R.color.white).into(binding.loungeImageView)
        }

        // Both branches set every visibility because rows are reused; emptyParticipantsView stays
        // GONE in either case.
        if (currentData.channelUsers.isNullOrEmpty()) {
            binding.emptyParticipantsView.visibility = View.GONE
            binding.participantsContainer.visibility = View.GONE
        } else {
            binding.participantsContainer.visibility = View.VISIBLE
            binding.emptyParticipantsView.visibility = View.GONE
        }
        // An empty table, or one with no user list, shows capacity over capacity: capacity "8"
        // gives "8/8". A capacity that isn't a number counts as 0.
        if (currentData.channelUsers.isNullOrEmpty()) {
            val availableSpots: String = AppUtils.formatNumber(currentData.capacity?.toIntOrNull() ?: 0)
            binding.spotsText.text = "$availableSpots/$availableSpots " + context.resources.getString(R.string.SPOTS_AVAILABLE)
            binding.spotsLayout.background = AppUtils.createBackground(ThemeColors.getThemeColor(context,context.getString(R.string.PRIMARY_COLOR)), ContextCompat.getColor(context,R.color.color_e0e0e0),
                1,context.resources.getDimension(R.dimen._12sdp),0)
        } else if (currentData.channelUsers!!.size < (currentData.capacity?.toIntOrNull() ?: 0)) {
            val availableSpots: String = AppUtils.formatNumber(currentData.capacity?.toIntOrNull() ?: 0)
            val filledSeats: Int = currentData.capacity!!.toInt() - currentData.channelUsers!!.size
            binding.spotsText.text = "${AppUtils.formatNumber(filledSeats)}/$availableSpots ${context.resources.getString(R.string.SPOTS_AVAILABLE)}"
            binding.spotsLayout.background = AppUtils.createBackground(ThemeColors.getThemeColor(context,context.getString(R.string.PRIMARY_COLOR)), ContextCompat.getColor(context,R.color.color_4CBB3E),
                1,context.resources.getDimension(R.dimen._12sdp),0)
        } else {
            // Joined users at or over capacity mark the table as full.
            binding.spotsText.text = context.getString(R.string.NO_SPOTS_AVAILABLE)
            binding.spotsLayout.background = AppUtils.createBackground(ThemeColors.getThemeColor(context,context.getString(R.string.PRIMARY_COLOR)),
                ContextCompat.getColor(context,R.color.color_EF574C),1, context.resources.getDimension(R.dimen._12sdp),0)
        }

        binding.topicText.text = currentData.topic
        binding.tableNameText.text = currentData.tableName

        // The first two characters of whichever text was set above get double size and the accent
        // color; for "5/8 ..." that covers "5/".
        val value = binding.spotsText.text.toString()
        val spannable = SpannableString(value)
        spannable.setSpan(
            RelativeSizeSpan(2f), 0, 2, 0
        ) // set size
        spannable.setSpan(
            ForegroundColorSpan(ThemeColors.getThemeColor(context,context.getString(R.string.ACCENT_COLOR))),
            0,
            2,
            0
        ) // set color
        binding.spotsText.text = spannable

        if (!currentData.channelUsers.isNullOrEmpty()) {
            // the lounge is stored only when the logged-in user appears exactly once
            val joinedUser = currentData.channelUsers!!.singleOrNull { item ->
                val userId: String = item?.userId ?: ""

                // An item without a userId is compared as an empty string, and the logged-in id is
                // read from preferences again for each item.
                userId == (AppPreferences.getInstance(
                        context
                    )?.getString(
                        "LoggedInUSerMongoId", ""
                    ) ?: "")
            }
            // Marks the user as in a lounge rather than a room; the channel ids are written only
            // when non-empty, so earlier stored values stay otherwise.
            if (joinedUser != null) {
                AppPreferences.getInstance(context)?.putBoolean("isUserJoinedInRoom",false)
                AppPreferences.getInstance(context)?.putBoolean("isUserJoinedInLounge",true)
                AppPreferences.getInstance(context)?.putString("loungeId",currentData.id)
                AppPreferences.getInstance(context)?.putInt("loungeSourceId",currentData.sourceId)
                if(!joinedUser.loungeChannelId.isNullOrEmpty())
                    AppPreferences.getInstance(context)?.putString("loungeChannelId",joinedUser.loungeChannelId)
                if(!joinedUser.loungeChannelUserId.isNullOrEmpty())
                    AppPreferences.getInstance(context)?.putString("loungeChannelUserId",joinedUser.loungeChannelUserId)
            }
            // Passing this class's simple name makes the participant adapter cap its rows at four.
            binding.participantsRecyclerView.adapter = LoungeParticipantAdapter(LoungeListAdapter::class.java.simpleName, currentData.channelUsers!!, context,activity)
        }
        // A new listener is set on every bind so a click carries this row's current data and
        // holder.
        holder.itemView.setOnClickListener(
            LoungeItemClickListener(
                currentData, this, loungeViewHolder
            )
        )


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent and not attached; RecyclerView attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.lounge_list_item, null, false)
        return LoungeViewHolder(binding!!)
    }
}
