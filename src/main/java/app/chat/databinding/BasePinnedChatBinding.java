/*
 * Holds the views of a pinned-chat banner with a collapsed and an expanded form, each handed in by
 * a subclass rather than looked up here. The protected constructor stores the nine views exactly
 * as given, so whatever a subclass passes, null included, is what callers get.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.CircularImageView;

public abstract class BasePinnedChatBinding extends PlainBinding {

    public final LinearLayout collapsedPinChat;
    public final LinearLayout expandedPinChat;
    public final CircularImageView imgProfile;
    public final LinearLayout linMainPinned;
    /**
     * Typed as an AppBarLayout and set from its own argument, separate from the root passed to the
     * superclass.
     */
    public final AppBarLayout rootView;
    public final CustomThemeTextView txtPinnedBy;
    public final CustomThemeTextView txtPinnedConversation;
    public final CustomThemeTextView txtPinnedMessage;
    public final CustomThemeTextView txtUserProfileName;

    /**
     * Passes the component, root and local field count up to PlainBinding first, as Java requires,
     * then assigns each view argument to the field of the same name without checking it.
     */
    protected BasePinnedChatBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout collapsedPinChat, LinearLayout expandedPinChat, CircularImageView imgProfile,
            LinearLayout linMainPinned, AppBarLayout rootView, CustomThemeTextView txtPinnedBy,
            CustomThemeTextView txtPinnedConversation, CustomThemeTextView txtPinnedMessage,
            CustomThemeTextView txtUserProfileName) {
        super(bindingComponent, root, localFieldCount);
        this.collapsedPinChat = collapsedPinChat;
        this.expandedPinChat = expandedPinChat;
        this.imgProfile = imgProfile;
        this.linMainPinned = linMainPinned;
        this.rootView = rootView;
        this.txtPinnedBy = txtPinnedBy;
        this.txtPinnedConversation = txtPinnedConversation;
        this.txtPinnedMessage = txtPinnedMessage;
        this.txtUserProfileName = txtUserProfileName;
    }
}
