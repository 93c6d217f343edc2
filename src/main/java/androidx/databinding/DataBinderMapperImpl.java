/*
 * Turns a layout resource id into the binding class for that layout, so the data binding library
 * can bind views inflated from the layouts listed here. The single-view getDataBinder checks the
 * id against each known layout in turn. On a match it builds that binding from the given component
 * and root view, and an unknown id yields null. The multi-view overload, the tag lookup and the BR
 * id naming return null or 0 for every input. Through this mapper, then, bindings exist only for
 * single-root layouts named in the first method.
 */
package androidx.databinding;

import android.view.View;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.ActivityProfileBinding;
import app.chat.databinding.ActivitySearchBinding;
import app.chat.databinding.AttendeeListBinding;
import app.chat.databinding.BookmarkListBinding;
import app.chat.databinding.BookmarksBinding;
import app.chat.databinding.FragmentFullScreenImagePreviewBinding;
import app.chat.databinding.FragmentLookingForBinding;
import app.chat.databinding.NotesBinding;
import app.chat.databinding.NotificationItemBinding;
import app.chat.databinding.SpeakerItemBinding;
import app.chat.databinding.SheetBinding;
import app.chat.databinding.BottomLoaderBinding;
import app.chat.databinding.ChatPollQnaBinding;
import app.chat.databinding.EmptyScreenBinding;
import app.chat.databinding.FragmentLayoutBinding;
import app.chat.databinding.HeaderBinding;
import app.chat.databinding.HostProfileBinding;
import app.chat.databinding.LoungeBinding;
import app.chat.databinding.MainBinding;
import app.chat.databinding.PhoneCodeTextViewBindingImpl;
import app.chat.databinding.PinnedChatBinding;
import app.chat.databinding.PopupUnpinBinding;
import app.chat.databinding.SessionDetailBinding;
import app.chat.databinding.SessionItemBinding;
import app.chat.databinding.SpeakerListBinding;
import app.chat.databinding.SponsorAdViewpagerBinding;
import app.chat.databinding.TimeRangeBinding;
import app.databinding.LoungeListItemBinding;
import app.databinding.LoungeListParticipateImageBinding;
import databinding.PopupChatOptionsBinding;

/** DataBindingUtil instantiates this class by name; the data binding compiler would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The layouts compared here are distinct resources, so at most one branch matches and the
     * order of checks does not change the result. For example, a view inflated from
     * R.layout.lounge gets a LoungeBinding, while one from a layout absent from this list gets
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.chat_poll_qna) return new ChatPollQnaBinding(component, view);
        if (layoutId == R.layout.host_profile) return new HostProfileBinding(component, view);
        if (layoutId == R.layout.lounge) return new LoungeBinding(component, view);
        if (layoutId == R.layout.phone_code_text_view) return new PhoneCodeTextViewBindingImpl(component, view);
        if (layoutId == R.layout.pinned_chat) return new PinnedChatBinding(component, view);
        if (layoutId == R.layout.popup_unpin) return new PopupUnpinBinding(component, view);
        if (layoutId == R.layout.popup_chat_options) return new PopupChatOptionsBinding(component, view);
        if (layoutId == R.layout.session_detail) return new SessionDetailBinding(component, view);
        if (layoutId == R.layout.session_item) return new SessionItemBinding(component, view);
        if (layoutId == R.layout.time_range) return new TimeRangeBinding(component, view);
        if (layoutId == R.layout.layout_empty_screen) return new EmptyScreenBinding(component, view);
        if (layoutId == R.layout.layout_bottom_loader) return new BottomLoaderBinding(component, view);
        if (layoutId == R.layout.layout_sponsor_ad_viewpager) return new SponsorAdViewpagerBinding(component, view);
        // Several binding class names differ from their layout names: interactive_layout maps to
        // HeaderBinding, fragment_speakers to SpeakerListBinding, and activity_main to
        // MainBinding. Check this table before renaming a layout or a binding, since the pairing
        // lives only in these lines.
        if (layoutId == R.layout.interactive_layout) return new HeaderBinding(component, view);
        if (layoutId == R.layout.fragment_layout) return new FragmentLayoutBinding(component, view);
        if (layoutId == R.layout.fragment_speakers) return new SpeakerListBinding(component, view);
        if (layoutId == R.layout.fragment_attendees) return new AttendeeListBinding(component, view);
        if (layoutId == R.layout.activity_search) return new ActivitySearchBinding(component, view);
        if (layoutId == R.layout.activity_main) return new MainBinding(component, view);
        // ReceptionBinding comes from the databinding package and is named in full because no
        // import brings it in.
        if (layoutId == R.layout.fragment_reception) return new databinding.ReceptionBinding(component, view);
        if (layoutId == R.layout.activity_profile) return new ActivityProfileBinding(component, view);
        if (layoutId == R.layout.lounge_list_item) return new LoungeListItemBinding(component, view);
        if (layoutId == R.layout.lounge_list_participate_image) return new LoungeListParticipateImageBinding(component, view);
        if (layoutId == R.layout.fragment_bookmarks) return new BookmarksBinding(component, view);
        if (layoutId == R.layout.fragment_bookmark_list) return new BookmarkListBinding(component, view);
        if (layoutId == R.layout.fragment_looking_for) return new FragmentLookingForBinding(component, view);
        if (layoutId == R.layout.fragment_notes) return new NotesBinding(component, view);
        if (layoutId == R.layout.speaker_item) return new SpeakerItemBinding(component, view);
        if (layoutId == R.layout.sheet) return new SheetBinding(component, view);
        if (layoutId == R.layout.item_notification) return new NotificationItemBinding(component, view);
        if (layoutId == R.layout.fragment_full_screen_image_preview) return new FragmentFullScreenImagePreviewBinding(component, view);
        // Null signals that this mapper knows no binding for the layout.
        return null;
    }

    /**
     * Layouts whose root is several views get no binding from this mapper, whatever the layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tag lookup maps a view's tag to a layout id. Returning 0 for every tag means no layout is
     * recognised this way.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No BR field names are known here, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
