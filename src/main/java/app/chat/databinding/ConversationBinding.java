/*
 * Holds typed references to the views of a layout that mixes edit texts, a tab layout, a view
 * pager, ShimmerRecyclerView lists and a Giphy GPHMediaView, so callers reach them as fields
 * rather than by id lookups. The constructor passes the binding component, root and local field
 * count to ViewDataBinding. It then copies each view argument into the final field of the same
 * name, and two of those fields hold other binding objects rather than views. The class is
 * abstract, so a subclass must supply every view positionally in its super call and implement
 * ViewDataBinding's abstract rebinding methods.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.torritra.theme.views.CustomThemeCardView;
import com.torritra.theme.views.CustomThemeCheckBox;
import com.torritra.theme.views.CustomThemeDividerLine;
import com.torritra.theme.views.CustomThemeEditText;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeMultiAutoCompleteTextView;
import com.torritra.theme.views.CustomThemeRelativeLayout;
import com.torritra.theme.views.CustomThemeSwitchCompatView;
import com.torritra.theme.views.CustomThemeTabLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.theme.views.MentionTextView;
import com.torritra.theme.views.RoundedView;
import com.torritra.utils.BottomSheetViewPager;
import com.torritra.utils.CircularImageView;

/**
 * Declares no binding variables or observable fields, so this layer never marks the binding dirty;
 * any rebinding comes from ViewDataBinding and the subclass.
 */
public abstract class ConversationBinding extends ViewDataBinding {
    public final CircularImageView avatarImage;
    /**
     * contentBinding and headerBinding hold binding objects, not views, so views inside them are
     * reached through those objects; both are stored as passed and nothing here rebinds them.
     */
    public final BottomLoaderBinding contentBinding;
    /**
     * The CustomThemeEditText fields only expose the input widgets; this class attaches no text
     * watchers and reads no text, so whoever holds the binding collects and checks input itself.
     */
    public final CustomThemeEditText descriptionEditText;
    public final EmptyScreenBinding headerBinding;
    public final LinearLayout bottomLayout;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    /**
     * The pager and tabLayout are separate fields and nothing in this class connects them, so any
     * syncing between tabs and pages has to be set up by the code using the binding.
     */
    public final BottomSheetViewPager viewPager;
    public final CustomThemeTabLayout tabLayout;

    public final CustomThemeEditText titleEditText;
    public final CustomThemeEditText linkEditText;

    public final CustomThemeCardView cardView;
    /**
     * A Giphy SDK media view kept as a plain reference; no media is assigned to it in this class.
     */
    public final GPHMediaView gifMediaView;
    public final LinearLayout rowLayout3;

    public final CustomThemeImageView coverImage;

    public final CustomThemeCheckBox checkBox;
    public final CustomThemeImageView closeImage;
    public final CustomThemeImageView thumbnailImage;
    public final FrameLayout frameContainer;
    public final NestedScrollView scrollView;
    public final CircularImageView profileImage;
    public final CustomThemeDividerLine dividerLine;
    public final CustomThemeRelativeLayout tabContainer;
    public final CustomThemeRelativeLayout headerLayout;
    public final ImageView iconImage;
    public final RelativeLayout footerLayout;
    public final RelativeLayout footerRow;

    public final RelativeLayout actionRow;
    public final RoundedView roundedView;
    public final CustomThemeImageView shareImage;
    public final CircularImageView badgeImage;
    public final CustomThemeLinearLayout sideLayout;
    public final CustomThemeEditText searchEditText;

    /**
     * Three ShimmerRecyclerView lists from the cooltechworks shimmer library; like ordinary
     * RecyclerViews they need an adapter set by outside code, and showing or hiding the shimmer
     * placeholder is likewise not done here.
     */
    public final ShimmerRecyclerView shimmerList1;
    public final ShimmerRecyclerView shimmerList2;
    public final ShimmerRecyclerView shimmerList3;
    public final CustomThemeTextView titleText;
    public final CustomThemeTextView subtitleText;
    public final CustomThemeTextView countText;
    public final CustomThemeTextView statusText;
    public final CustomThemeTextView timeText;
    public final CustomThemeTextView dateText;
    public final CustomThemeTextView nameText;
    public final FrameLayout overlayFrame;
    public final CustomThemeTextView buttonText1;
    public final CustomThemeTextView buttonText2;
    public final CustomThemeTextView buttonText3;
    /**
     * Holds the multi-token autocomplete widget as given; no tokenizer or adapter is attached in
     * this class.
     */
    public final CustomThemeMultiAutoCompleteTextView tagsAutoComplete;
    public final CustomThemeTextView labelText1;
    public final CustomThemeTextView labelText2;
    public final CustomThemeTextView labelText3;
    public final CustomThemeTextView labelText4;
    public final CustomThemeTextView labelText5;
    public final CustomThemeTextView labelText6;
    public final CustomThemeTextView labelText7;
    public final MentionTextView mentionText;
    public final CustomThemeEditText nameEditText;
    public final CustomThemeEditText emailEditText;
    public final CustomThemeLinearLayout leftLayout;
    public final CustomThemeLinearLayout rightLayout;
    public final LinearLayout topLayout;
    public final CustomThemeLinearLayout centerLayout;
    public final CustomThemeLinearLayout actionLayout;

    /**
     * Parameters are matched to fields by name, so their order need not follow the field list, but
     * a subclass's super call must follow it exactly. Long runs share one type, such as the five
     * consecutive CustomThemeEditText inputs near the start and the CustomThemeTextView labels
     * near the end. Swapping two of them still compiles and silently binds a field to the wrong
     * widget, for instance titleEditText receiving the widget meant for descriptionEditText. No
     * argument is null-checked; a null stays in its field.
     */
    public ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomThemeDividerLine dividerLine, CustomThemeCheckBox checkBox,
        CustomThemeEditText titleEditText, CustomThemeEditText descriptionEditText,
        CustomThemeEditText linkEditText, CustomThemeEditText nameEditText,
        CustomThemeEditText emailEditText, CustomThemeMultiAutoCompleteTextView tagsAutoComplete,
        EmptyScreenBinding headerBinding, CustomThemeEditText searchEditText,
        FrameLayout frameContainer, CustomThemeCardView cardView, GPHMediaView gifMediaView,
        CircularImageView avatarImage, CustomThemeImageView coverImage, CustomThemeImageView extraImage,
        CustomThemeImageView thumbnailImage, CircularImageView profileImage, ImageView iconImage,
        CustomThemeImageView closeImage, CustomThemeImageView shareImage,
        LinearLayout topLayout, LinearLayout bottomLayout, CustomThemeLinearLayout actionLayout,
        LinearLayout extraLayout, BottomLoaderBinding contentBinding,
        CustomThemeLinearLayout sideLayout, CustomThemeLinearLayout leftLayout,
        CustomThemeLinearLayout rightLayout, CustomThemeLinearLayout centerLayout, LinearLayout rowLayout1,
        LinearLayout rowLayout4, LinearLayout rowLayout2, CustomThemeLinearLayout extraLinearLayout,
        LinearLayout rowLayout3, CustomThemeRelativeLayout tabContainer, BottomSheetViewPager viewPager,
        NestedScrollView scrollView, FrameLayout overlayFrame, CustomThemeRelativeLayout headerLayout,
        CircularImageView badgeImage, RelativeLayout footerLayout, RelativeLayout footerRow,
        RelativeLayout actionRow, RoundedView roundedView,
        ShimmerRecyclerView shimmerList1, ShimmerRecyclerView shimmerList2,
        ShimmerRecyclerView shimmerList3, CustomThemeSwitchCompatView switchView,
        CustomThemeTabLayout tabLayout, CustomThemeTextView titleText,
        CustomThemeTextView subtitleText, CustomThemeTextView nameText,
        CustomThemeTextView timeText, CustomThemeTextView dateText,
        CustomThemeTextView countText, CustomThemeTextView statusText,
        CustomThemeTextView labelText1, CustomThemeTextView extraText, CustomThemeTextView labelText2,
        CustomThemeTextView labelText3, CustomThemeTextView labelText4,
        CustomThemeTextView labelText5, CustomThemeTextView labelText6,
        CustomThemeTextView labelText7, MentionTextView mentionText,
        CustomThemeTextView buttonText1, CustomThemeTextView buttonText2,
        CustomThemeTextView extraButtonText, CustomThemeTextView buttonText3) {
        // Must run first; it gives ViewDataBinding the binding component, the root view and the
        // count of observable local fields that the base sizes its listener storage from.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments only copy references and change no view state; their order is free because
        // each writes a distinct final field and none reads another, which is why the edit-text
        // fields can be set last.
        this.avatarImage = avatarImage;
        this.contentBinding = contentBinding;
        this.descriptionEditText = descriptionEditText;
        this.headerBinding = headerBinding;
        this.bottomLayout = bottomLayout;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.rowLayout3 = rowLayout3;
        this.cardView = cardView;
        this.gifMediaView = gifMediaView;
        this.coverImage = coverImage;
        this.checkBox = checkBox;
        this.closeImage = closeImage;
        this.thumbnailImage = thumbnailImage;
        this.frameContainer = frameContainer;
        this.scrollView = scrollView;
        this.profileImage = profileImage;
        this.dividerLine = dividerLine;
        this.tabContainer = tabContainer;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.footerRow = footerRow;
        this.actionRow = actionRow;
        this.roundedView = roundedView;
        this.shareImage = shareImage;
        this.badgeImage = badgeImage;
        this.sideLayout = sideLayout;
        this.shimmerList1 = shimmerList1;
        this.shimmerList2 = shimmerList2;
        this.shimmerList3 = shimmerList3;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.overlayFrame = overlayFrame;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
        this.buttonText3 = buttonText3;
        this.tagsAutoComplete = tagsAutoComplete;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.mentionText = mentionText;
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
        this.linkEditText = linkEditText;
        this.titleEditText = titleEditText;
        this.searchEditText = searchEditText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.centerLayout = centerLayout;
        this.actionLayout = actionLayout;

    }
}
