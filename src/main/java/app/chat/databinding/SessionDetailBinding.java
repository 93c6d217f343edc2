/*
 * Binds a session detail screen of 114 views, one of them a nested header binding, on top of
 * ContentDetailBinding, which holds the typed view fields. The public constructor fills a 114-slot
 * array with mapBindings. The private one passes the slots in the base constructor's parameter
 * order, links the header binding as a child and calls invalidateAll. Pending work is tracked by
 * mDirtyFlags together with the header: invalidateAll sets a bit and asks for a rebind, and
 * executeBindings clears it and runs the header. The binding accepts no variables and reacts to no
 * field changes, so it writes no view values itself.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeAppBarLayout;
import com.torritra.theme.views.CustomThemeDividerLine;
import com.torritra.theme.views.CustomThemeFrameLayout;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeRelativeLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.FlowLayout;

/**
 * The base class owns the view fields; this class only fills them and keeps the rebind state.
 */
public class SessionDetailBinding extends ContentDetailBinding {
    /**
     * 114 is the slot count, one more than the highest slot index 113, and it must match the count
     * passed to mapBindings in the public constructor; adding an id view means raising both.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(114);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The view in slot 1 holds the interactive_layout include, whose binding mapBindings puts
        // in slot 2; the constructor casts that slot to HeaderBinding, so the include's generated
        // binding must be of that type.
        INCLUDES.setIncludes(1, new String[]{"interactive_layout"}, new int[]{2},
                new int[]{R.layout.interactive_layout});
        // Slots 0 and 1 are found by tag and slot 2 holds the include, so id lookups start at 3
        // and run without gaps to 113. A view with neither an id listed here nor a binding tag
        // gets no slot, and nothing in the array refers to it.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.relNotch, 3);
        VIEWS_WITH_IDS.put(R.id.linMain, 4);
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 5);
        VIEWS_WITH_IDS.put(R.id.frmCancel, 6);
        VIEWS_WITH_IDS.put(R.id.cancelBtn, 7);
        VIEWS_WITH_IDS.put(R.id.tvSessionNameToolbar, 8);
        VIEWS_WITH_IDS.put(R.id.appBarDetailLayout, 9);
        VIEWS_WITH_IDS.put(R.id.frmBack, 10);
        VIEWS_WITH_IDS.put(R.id.backBtn, 11);
        VIEWS_WITH_IDS.put(R.id.tvSessionNameToolbarDetail, 12);
        VIEWS_WITH_IDS.put(R.id.relTop, 13);
        VIEWS_WITH_IDS.put(R.id.linearYoutubeView, 14);
        VIEWS_WITH_IDS.put(R.id.wvVideo, 15);
        VIEWS_WITH_IDS.put(R.id.overlayWebView, 16);
        VIEWS_WITH_IDS.put(R.id.relControls, 17);
        VIEWS_WITH_IDS.put(R.id.linControls, 18);
        VIEWS_WITH_IDS.put(R.id.play, 19);
        VIEWS_WITH_IDS.put(R.id.seekTime, 20);
        VIEWS_WITH_IDS.put(R.id.seekBar, 21);
        VIEWS_WITH_IDS.put(R.id.totalTime, 22);
        VIEWS_WITH_IDS.put(R.id.ivFullScreen, 23);
        VIEWS_WITH_IDS.put(R.id.ivPip, 24);
        VIEWS_WITH_IDS.put(R.id.webviewProgress, 25);
        VIEWS_WITH_IDS.put(R.id.relVimeoWebvie, 26);
        VIEWS_WITH_IDS.put(R.id.wvVideoVimeo, 27);
        VIEWS_WITH_IDS.put(R.id.webviewProgressVimeo, 28);
        VIEWS_WITH_IDS.put(R.id.ivPipVimeo, 29);
        VIEWS_WITH_IDS.put(R.id.linVimeoVideoNotStated, 30);
        VIEWS_WITH_IDS.put(R.id.tvVimeoNoVideoMsg, 31);
        VIEWS_WITH_IDS.put(R.id.frameVideoView, 32);
        VIEWS_WITH_IDS.put(R.id.videoView, 33);
        VIEWS_WITH_IDS.put(R.id.ivPreRecordedPlay, 34);
        VIEWS_WITH_IDS.put(R.id.tvSessionLive, 35);
        VIEWS_WITH_IDS.put(R.id.progressBarVimeo, 36);
        VIEWS_WITH_IDS.put(R.id.bottomSheetNestedScroll, 37);
        VIEWS_WITH_IDS.put(R.id.profileLayout, 38);
        VIEWS_WITH_IDS.put(R.id.imgProfileBg, 39);
        VIEWS_WITH_IDS.put(R.id.frmSessionCountDown, 40);
        VIEWS_WITH_IDS.put(R.id.txtSessionTimerHeading, 41);
        VIEWS_WITH_IDS.put(R.id.txtSessionTimer, 42);
        VIEWS_WITH_IDS.put(R.id.frmUpComingSessionCountDown, 43);
        VIEWS_WITH_IDS.put(R.id.imgUpcomingSessionBanner, 44);
        VIEWS_WITH_IDS.put(R.id.txtUpcomingSessionTimer, 45);
        VIEWS_WITH_IDS.put(R.id.txtSessionLive, 46);
        VIEWS_WITH_IDS.put(R.id.linMainContainerSession, 47);
        VIEWS_WITH_IDS.put(R.id.linSessionBottomSheetTime, 48);
        VIEWS_WITH_IDS.put(R.id.linSessionDateTime, 49);
        VIEWS_WITH_IDS.put(R.id.tvStartTimeEndTime, 50);
        VIEWS_WITH_IDS.put(R.id.tvSessionDate, 51);
        VIEWS_WITH_IDS.put(R.id.frmCalendar, 52);
        VIEWS_WITH_IDS.put(R.id.imgCalendar, 53);
        VIEWS_WITH_IDS.put(R.id.frmNote, 54);
        VIEWS_WITH_IDS.put(R.id.imgNote, 55);
        VIEWS_WITH_IDS.put(R.id.frmAdd, 56);
        VIEWS_WITH_IDS.put(R.id.imgAdd, 57);
        VIEWS_WITH_IDS.put(R.id.linSessionLocationBs, 58);
        VIEWS_WITH_IDS.put(R.id.imgLocationBs, 59);
        VIEWS_WITH_IDS.put(R.id.txtSessionLocationBs, 60);
        VIEWS_WITH_IDS.put(R.id.tvTrackName, 61);
        VIEWS_WITH_IDS.put(R.id.flowLayout, 62);
        VIEWS_WITH_IDS.put(R.id.linMainUpCommingSessions, 63);
        VIEWS_WITH_IDS.put(R.id.txtUpcommingSessionHeading, 64);
        VIEWS_WITH_IDS.put(R.id.imgCloseUpCommingSessions, 65);
        VIEWS_WITH_IDS.put(R.id.recyclerViewUpcomingSessions, 66);
        VIEWS_WITH_IDS.put(R.id.txtTakeALook, 67);
        VIEWS_WITH_IDS.put(R.id.linSessionTitle, 68);
        VIEWS_WITH_IDS.put(R.id.tvSessionTitle, 69);
        VIEWS_WITH_IDS.put(R.id.imgdownArrow, 70);
        VIEWS_WITH_IDS.put(R.id.txtSessionDate, 71);
        VIEWS_WITH_IDS.put(R.id.linSessionLocation, 72);
        VIEWS_WITH_IDS.put(R.id.imgLocation, 73);
        VIEWS_WITH_IDS.put(R.id.txtSessionLocation, 74);
        VIEWS_WITH_IDS.put(R.id.linSessionDetailContainer, 75);
        VIEWS_WITH_IDS.put(R.id.division, 76);
        VIEWS_WITH_IDS.put(R.id.tvSessionDescription, 77);
        VIEWS_WITH_IDS.put(R.id.dividerAboveRating, 78);
        VIEWS_WITH_IDS.put(R.id.linSessionWatching, 79);
        VIEWS_WITH_IDS.put(R.id.linRating, 80);
        VIEWS_WITH_IDS.put(R.id.llAttendeeCounts, 81);
        VIEWS_WITH_IDS.put(R.id.ivAttendeeIcon, 82);
        VIEWS_WITH_IDS.put(R.id.tvAttendeeCount, 83);
        VIEWS_WITH_IDS.put(R.id.tvYouRated, 84);
        VIEWS_WITH_IDS.put(R.id.ratingBar, 85);
        VIEWS_WITH_IDS.put(R.id.lnNote, 86);
        VIEWS_WITH_IDS.put(R.id.frmNote1, 87);
        VIEWS_WITH_IDS.put(R.id.imgNote1, 88);
        VIEWS_WITH_IDS.put(R.id.divderForDetaiActivity, 89);
        VIEWS_WITH_IDS.put(R.id.flowLayoutDetail, 90);
        VIEWS_WITH_IDS.put(R.id.dividerForFlowLayout, 91);
        VIEWS_WITH_IDS.put(R.id.linStatus, 92);
        VIEWS_WITH_IDS.put(R.id.relStatus, 93);
        VIEWS_WITH_IDS.put(R.id.ivStatusTimer, 94);
        VIEWS_WITH_IDS.put(R.id.txtStatus, 95);
        VIEWS_WITH_IDS.put(R.id.txtRegister, 96);
        VIEWS_WITH_IDS.put(R.id.divider, 97);
        VIEWS_WITH_IDS.put(R.id.surveyContainer, 98);
        VIEWS_WITH_IDS.put(R.id.surveyTitle, 99);
        VIEWS_WITH_IDS.put(R.id.surveyMessage, 100);
        VIEWS_WITH_IDS.put(R.id.startSurvey, 101);
        VIEWS_WITH_IDS.put(R.id.dividerFlowLayout, 102);
        VIEWS_WITH_IDS.put(R.id.linSpeakers, 103);
        VIEWS_WITH_IDS.put(R.id.txtSpeakerHeading, 104);
        VIEWS_WITH_IDS.put(R.id.recyclerViewSpeakers, 105);
        VIEWS_WITH_IDS.put(R.id.linSponsors, 106);
        VIEWS_WITH_IDS.put(R.id.txtSponsorHeading, 107);
        VIEWS_WITH_IDS.put(R.id.recyclerViewSponsors, 108);
        VIEWS_WITH_IDS.put(R.id.linFilesBroucher, 109);
        VIEWS_WITH_IDS.put(R.id.txtFilesBroucherHeading, 110);
        VIEWS_WITH_IDS.put(R.id.recyclerViewFilesBroucher, 111);
        VIEWS_WITH_IDS.put(R.id.relExtraSpaceSession, 112);
        // The last index must stay one below the array size of 114, or mapBindings would write
        // past the end of the array.
        VIEWS_WITH_IDS.put(R.id.bottomExtraSpacing, 113);
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings() reports pending work until the
     * constructor's call to invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    /**
     * The root must be the inflated session detail layout, because every slot is then read by
     * fixed index and cast to a fixed class.
     */
    public SessionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 114, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The arguments follow ContentDetailBinding's constructor order, not slot order, which is why
     * indices jump, as in 9, 5, 11, 113. Each cast must match the class the layout gives that
     * view, or construction fails with a ClassCastException.
     */
    private SessionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The 1 is the local field count. invalidateAll() sets 0x2, which is 1 << 1, the first bit
        // above that count, so change both together.
        super(bindingComponent, root, 1
                , (CustomThemeAppBarLayout) bindings[9]
                , (AppBarLayout) bindings[5]
                , (CustomThemeImageView) bindings[11]
                , (CustomThemeLinearLayout) bindings[113]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[37]
                , (CustomThemeImageView) bindings[7]
                , (CustomThemeDividerLine) bindings[89]
                , (CustomThemeDividerLine) bindings[97]
                , (CustomThemeDividerLine) bindings[78]
                , (CustomThemeDividerLine) bindings[102]
                , (CustomThemeDividerLine) bindings[91]
                , (CustomThemeDividerLine) bindings[76]
                , (FlowLayout) bindings[62]
                , (FlowLayout) bindings[90]
                , (RelativeLayout) bindings[32]
                , (CustomThemeFrameLayout) bindings[56]
                , (CustomThemeFrameLayout) bindings[10]
                , (CustomThemeFrameLayout) bindings[52]
                , (CustomThemeFrameLayout) bindings[6]
                , (CustomThemeFrameLayout) bindings[54]
                , (CustomThemeFrameLayout) bindings[87]
                , (CustomThemeFrameLayout) bindings[40]
                , (FrameLayout) bindings[43]
                , (CustomThemeImageView) bindings[57]
                , (CustomThemeImageView) bindings[53]
                , (CustomThemeImageView) bindings[65]
                , (CustomThemeImageView) bindings[73]
                , (CustomThemeImageView) bindings[59]
                , (CustomThemeImageView) bindings[55]
                , (CustomThemeImageView) bindings[88]
                , (ShapeableImageView) bindings[39]
                , (ImageView) bindings[44]
                , (CustomThemeImageView) bindings[70]
                , (HeaderBinding) bindings[2]
                , (CustomThemeLinearLayout) bindings[1]
                , (AppCompatImageView) bindings[82]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[29]
                , (ImageView) bindings[34]
                , (ImageView) bindings[94]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[109]
                , (RelativeLayout) bindings[4]
                , (CustomThemeLinearLayout) bindings[47]
                , (LinearLayout) bindings[63]
                , (LinearLayout) bindings[80]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[75]
                , (LinearLayout) bindings[72]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[79]
                , (LinearLayout) bindings[103]
                , (LinearLayout) bindings[106]
                , (LinearLayout) bindings[92]
                , (LinearLayout) bindings[30]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[81]
                , (LinearLayout) bindings[86]
                , (View) bindings[16]
                , (ImageView) bindings[19]
                , (CustomThemeRelativeLayout) bindings[38]
                , (ProgressBar) bindings[36]
                , (RatingBar) bindings[85]
                , (RecyclerView) bindings[111]
                , (RecyclerView) bindings[105]
                , (RecyclerView) bindings[108]
                , (RecyclerView) bindings[66]
                , (RelativeLayout) bindings[17]
                , (CustomThemeLinearLayout) bindings[112]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[93]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[26]
                , (SeekBar) bindings[21]
                , (TextView) bindings[20]
                , (CustomThemeTextView) bindings[101]
                , (CustomThemeRelativeLayout) bindings[98]
                , (CustomThemeTextView) bindings[100]
                , (CustomThemeTextView) bindings[99]
                , (TextView) bindings[22]
                , (CustomThemeTextView) bindings[83]
                , (CustomThemeTextView) bindings[51]
                , (CustomThemeTextView) bindings[77]
                , (CustomThemeTextView) bindings[35]
                , (CustomThemeTextView) bindings[8]
                , (CustomThemeTextView) bindings[12]
                , (CustomThemeTextView) bindings[69]
                , (CustomThemeTextView) bindings[50]
                , (CustomThemeTextView) bindings[61]
                , (TextView) bindings[31]
                , (CustomThemeTextView) bindings[84]
                , (CustomThemeTextView) bindings[110]
                , (CustomThemeTextView) bindings[96]
                , (CustomThemeTextView) bindings[71]
                , (TextView) bindings[46]
                , (CustomThemeTextView) bindings[74]
                , (CustomThemeTextView) bindings[60]
                , (CustomThemeTextView) bindings[42]
                , (CustomThemeTextView) bindings[41]
                , (CustomThemeTextView) bindings[104]
                , (CustomThemeTextView) bindings[107]
                , (CustomThemeTextView) bindings[95]
                , (CustomThemeTextView) bindings[67]
                , (TextView) bindings[45]
                , (CustomThemeTextView) bindings[64]
                , (VideoView) bindings[33]
                , (ProgressBar) bindings[25]
                , (ProgressBar) bindings[28]
                , (WebView) bindings[15]
                , (WebView) bindings[27]
        );
        // Clears the tag mapBindings read to find this view; this runs after super, so the field
        // is already assigned.
        this.contentLayout.setTag(null);
        // Marks the included binding as contained in this binding, but only when slot 2 produced a
        // binding.
        ViewDataBinding binding = this.toolbarBinding;
        // Slot 2 stays null if the inflated layout has no such include, hence the check before
        // linking it as a child.
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Clears this view's binding tag too, as with contentLayout above.
        this.footerLayout.setTag(null);
        // Registering under R.id.dataBinding lets DataBindingUtil.getBinding on root return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Moves mDirtyFlags from -1 to 0x2 and invalidates the header, so the first scheduled pass
        // also runs the header's bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Trace: right after construction the flags are 0x2, so this returns true without asking
        // the header. After executeBindings the flags are 0, and the answer depends only on
        // toolbarBinding. The lock guards only the flag read.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the one bit above the local field count; no code in this
            // class sets a lower bit.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so the scheduled pass finds it dirty and
        // rebinds it along with this binding.
        toolbarBinding.invalidateAll();
        // requestRebind schedules the rebind rather than running it, so the views change later,
        // not within this call.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the header runs, so a hasPendingBindings call during that run sees
            // only the header's state.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's pending bindings; this class sets no view values of
        // its own.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted: every variableId gets false, so a setVariable call on this
        // binding changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change never marks this binding dirty or triggers a rebind; this
        // class registers no fields to observe.
        return false;
    }
}
