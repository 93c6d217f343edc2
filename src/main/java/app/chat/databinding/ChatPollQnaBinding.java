/*
 * Wraps an inflated chat, poll and Q&A screen. The public constructor has mapBindings walk the
 * view tree into a 71-slot array, and the private constructor passes each slot, cast to its view
 * or binding type, to ConversationBinding. Two included layouts, an empty screen and a bottom
 * loader, sit inside container views and are linked in as child bindings. A single long of dirty
 * flags, guarded by synchronizing on the binding, records pending work: invalidateAll sets it and
 * executeBindings clears it. No variables or observable fields are bound here, so each rebind pass
 * only forwards to the two child bindings.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.torritra.agchemsummit2022.R;

public class ChatPollQnaBinding extends ConversationBinding {

    /**
     * Describes which slots hold included layouts; it uses the same 71 slots that mapBindings
     * fills, so every index used below must stay under 71.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view resource id to the array slot where mapBindings stores that view. Slots 5 to 70
     * come from here, 0 to 2 are the root and the two include containers, and 3 and 4 are the
     * included bindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        // The 71 must match the count passed to mapBindings in the public constructor, so adding a
        // mapped view means raising both.
        INCLUDES = new ViewDataBinding.IncludedLayouts(71);
        // The empty screen is included inside view 1, the bottom loader inside view 2.
        INCLUDES.setIncludes(1, new String[]{"layout_empty_screen"}, new int[]{3}, new int[]{R.layout.layout_empty_screen});
        INCLUDES.setIncludes(2, new String[]{"layout_bottom_loader"}, new int[]{4}, new int[]{R.layout.layout_bottom_loader});
        // Slot numbers must be unique, because two ids sharing a slot would write into the same
        // array entry and one view would be lost.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.llTopBottomSheet, 5);
        VIEW_IDS.put(R.id.pinChatView, 6);
        VIEW_IDS.put(R.id.iVPinProfileImage, 7);
        VIEW_IDS.put(R.id.txtPinnedBy, 8);
        VIEW_IDS.put(R.id.txtPinnedMessage, 9);
        VIEW_IDS.put(R.id.imgOptions, 10);
        VIEW_IDS.put(R.id.nestedScrollView, 11);
        VIEW_IDS.put(R.id.mainRelativeLayout, 12);
        VIEW_IDS.put(R.id.linModerateSpeaker, 13);
        VIEW_IDS.put(R.id.tabLayout, 14);
        VIEW_IDS.put(R.id.moderateSpeakerViewPager, 15);
        VIEW_IDS.put(R.id.linAskQuestionMain, 16);
        VIEW_IDS.put(R.id.imgProfile, 17);
        VIEW_IDS.put(R.id.edtAskQuestion, 18);
        VIEW_IDS.put(R.id.tvQNAQuestionCount, 19);
        VIEW_IDS.put(R.id.txtPost, 20);
        VIEW_IDS.put(R.id.linPostQuestion, 21);
        VIEW_IDS.put(R.id.linAskAnonymously, 22);
        VIEW_IDS.put(R.id.checkboxAskAnonymously, 23);
        VIEW_IDS.put(R.id.txtAskAnonymously, 24);
        VIEW_IDS.put(R.id.txtPostQue, 25);
        VIEW_IDS.put(R.id.txtCancel, 26);
        VIEW_IDS.put(R.id.linCreatePollMain, 27);
        VIEW_IDS.put(R.id.profilePicture, 28);
        VIEW_IDS.put(R.id.edtCreatePoll, 29);
        VIEW_IDS.put(R.id.tvPollQuestionCount, 30);
        VIEW_IDS.put(R.id.txtCreate, 31);
        VIEW_IDS.put(R.id.linCreatePoll, 32);
        VIEW_IDS.put(R.id.linPollOptions, 33);
        VIEW_IDS.put(R.id.edtOption1, 34);
        VIEW_IDS.put(R.id.tvOptionOne, 35);
        VIEW_IDS.put(R.id.edtOption2, 36);
        VIEW_IDS.put(R.id.tvOptionTwo, 37);
        VIEW_IDS.put(R.id.edtOption3, 38);
        VIEW_IDS.put(R.id.tvOptionThree, 39);
        VIEW_IDS.put(R.id.imgAddOption, 40);
        VIEW_IDS.put(R.id.linAddPoll, 41);
        VIEW_IDS.put(R.id.txtCreatePoll, 42);
        VIEW_IDS.put(R.id.txtCancelPoll, 43);
        VIEW_IDS.put(R.id.linBannedSpectator, 44);
        VIEW_IDS.put(R.id.txtShowBannedSpectators, 45);
        VIEW_IDS.put(R.id.swtchShowBannedSpectators, 46);
        VIEW_IDS.put(R.id.lnEmptyImage, 47);
        VIEW_IDS.put(R.id.ivEmptyImage, 48);
        VIEW_IDS.put(R.id.tvEmptyText, 49);
        VIEW_IDS.put(R.id.etTxtSearch, 50);
        VIEW_IDS.put(R.id.rvParticipate, 51);
        VIEW_IDS.put(R.id.relSort, 52);
        VIEW_IDS.put(R.id.txtSort, 53);
        VIEW_IDS.put(R.id.rvQnAQuestionList, 54);
        VIEW_IDS.put(R.id.rvGroupChatList, 55);
        VIEW_IDS.put(R.id.newMessageUI, 56);
        VIEW_IDS.put(R.id.txtNewMessage, 57);
        VIEW_IDS.put(R.id.chatLine, 58);
        VIEW_IDS.put(R.id.gifLayout, 59);
        VIEW_IDS.put(R.id.rounded, 60);
        VIEW_IDS.put(R.id.gifView, 61);
        VIEW_IDS.put(R.id.frmCancel, 62);
        VIEW_IDS.put(R.id.imgCancel, 63);
        VIEW_IDS.put(R.id.linChatBottom, 64);
        VIEW_IDS.put(R.id.linEditTextComment, 65);
        VIEW_IDS.put(R.id.edtSendMessage, 66);
        VIEW_IDS.put(R.id.tvChatCount, 67);
        VIEW_IDS.put(R.id.launchGiphyBtn, 68);
        VIEW_IDS.put(R.id.ivSend, 69);
        VIEW_IDS.put(R.id.tvMentionHint, 70);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x4. All reads and writes go through synchronized (this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills one Object per slot and leaves null any slot whose view it does not find
     * in this layout.
     */
    public ChatPollQnaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, INCLUDES, VIEW_IDS));
    }

    /**
     * The argument order must match the ConversationBinding constructor exactly. For example,
     * bindings[58] is the view with id chatLine and bindings[3] is the included empty-screen
     * binding, so a slot or order mismatch puts the wrong view in a field or fails the cast.
     */
    private ChatPollQnaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (com.torritra.theme.views.CustomThemeDividerLine) bindings[58],
                (com.torritra.theme.views.CustomThemeCheckBox) bindings[23],
                (com.torritra.theme.views.CustomThemeEditText) bindings[18],
                (com.torritra.theme.views.CustomThemeEditText) bindings[29],
                (com.torritra.theme.views.CustomThemeEditText) bindings[34],
                (com.torritra.theme.views.CustomThemeEditText) bindings[36],
                (com.torritra.theme.views.CustomThemeEditText) bindings[38],
                (com.torritra.theme.views.CustomThemeMultiAutoCompleteTextView) bindings[66],
                (EmptyScreenBinding) bindings[3],
                (com.torritra.theme.views.CustomThemeEditText) bindings[50],
                (android.widget.FrameLayout) bindings[62],
                (com.torritra.theme.views.CustomThemeCardView) bindings[59],
                (com.giphy.sdk.ui.views.GPHMediaView) bindings[61],
                (com.torritra.utils.CircularImageView) bindings[7],
                (com.torritra.theme.views.CustomThemeImageView) bindings[40],
                (com.torritra.theme.views.CustomThemeImageView) bindings[63],
                (com.torritra.theme.views.CustomThemeImageView) bindings[10],
                (com.torritra.utils.CircularImageView) bindings[17],
                (android.widget.ImageView) bindings[48],
                (com.torritra.theme.views.CustomThemeImageView) bindings[69],
                (com.torritra.theme.views.CustomThemeImageView) bindings[68],
                (android.widget.LinearLayout) bindings[41],
                (android.widget.LinearLayout) bindings[22],
                (com.torritra.theme.views.CustomThemeLinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[44],
                (BottomLoaderBinding) bindings[4],
                (com.torritra.theme.views.CustomThemeLinearLayout) bindings[64],
                (com.torritra.theme.views.CustomThemeLinearLayout) bindings[32],
                (com.torritra.theme.views.CustomThemeLinearLayout) bindings[27],
                (com.torritra.theme.views.CustomThemeLinearLayout) bindings[65],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[33],
                (android.widget.LinearLayout) bindings[21],
                (com.torritra.theme.views.CustomThemeLinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[47],
                (com.torritra.theme.views.CustomThemeRelativeLayout) bindings[12],
                (com.torritra.utils.BottomSheetViewPager) bindings[15],
                (androidx.core.widget.NestedScrollView) bindings[11],
                (android.widget.FrameLayout) bindings[56],
                (com.torritra.theme.views.CustomThemeRelativeLayout) bindings[6],
                (com.torritra.utils.CircularImageView) bindings[28],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[52],
                (com.torritra.theme.views.RoundedView) bindings[60],
                (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[55],
                (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[51],
                (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[54],
                (com.torritra.theme.views.CustomThemeSwitchCompatView) bindings[46],
                (com.torritra.theme.views.CustomThemeTabLayout) bindings[14],
                (com.torritra.theme.views.CustomThemeTextView) bindings[67],
                (com.torritra.theme.views.CustomThemeTextView) bindings[49],
                (com.torritra.theme.views.CustomThemeTextView) bindings[70],
                (com.torritra.theme.views.CustomThemeTextView) bindings[35],
                (com.torritra.theme.views.CustomThemeTextView) bindings[39],
                (com.torritra.theme.views.CustomThemeTextView) bindings[37],
                (com.torritra.theme.views.CustomThemeTextView) bindings[30],
                (com.torritra.theme.views.CustomThemeTextView) bindings[19],
                (com.torritra.theme.views.CustomThemeTextView) bindings[24],
                (com.torritra.theme.views.CustomThemeTextView) bindings[26],
                (com.torritra.theme.views.CustomThemeTextView) bindings[43],
                (com.torritra.theme.views.CustomThemeTextView) bindings[31],
                (com.torritra.theme.views.CustomThemeTextView) bindings[42],
                (com.torritra.theme.views.CustomThemeTextView) bindings[57],
                (com.torritra.theme.views.CustomThemeTextView) bindings[8],
                (com.torritra.theme.views.MentionTextView) bindings[9],
                (com.torritra.theme.views.CustomThemeTextView) bindings[20],
                (com.torritra.theme.views.CustomThemeTextView) bindings[25],
                (com.torritra.theme.views.CustomThemeTextView) bindings[45],
                (com.torritra.theme.views.CustomThemeTextView) bindings[53]);
        // Link each included binding to this containing binding.
        if (this.headerBinding != null) {
            // Registering a child binding routes its rebind requests through this binding; the
            // null checks skip includes that mapBindings did not find.
            setContainedBinding(this.headerBinding);
        }
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to locate these views, as done for slot 0 just above,
        // so the views keep no binding markers.
        this.footerLayout.setTag(null);
        this.footerRow.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view, for example
        // by DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field and child is set, because it touches both child bindings
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the child checks run outside the lock. The first of the
        // three sources that reports work returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, so earlier bits give way to this
            // one value. Any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x4L;
        }
        this.headerBinding.invalidateAll();
        this.contentBinding.invalidateAll();
        // Children are invalidated before the single rebind request, so one pass covers all three
        // bindings.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing first means an invalidateAll that arrives during the child passes sets the
            // flag again, so that request is not lost.
            mDirtyFlags = 0;
        }
        // No expressions of its own are evaluated here; executeBindingsOn runs each child's
        // pending pass, header first and then content.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setting any variable through this binding has no effect
        // and reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change marks this binding dirty or schedules a
        // rebind.
        return false;
    }
}
