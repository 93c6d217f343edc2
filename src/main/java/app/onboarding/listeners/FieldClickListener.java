/*
 * Routes clicks for several unrelated screens through one listener whose behaviour is fixed by the
 * constructor that built it. Modes 0 and 6 open a date picker for a profile field, and modes 1 and
 * 5 open a country or state selection dialog, from the onboarding activity or the profile edit
 * fragment. Mode 2 resets a survey file-upload answer. Mode 3 sends an action for a chat message
 * and closes its popup, and mode 4 toggles a speaker bookmark and logs an analytics event when one
 * is set. Four untyped slots carry each mode's objects, and onClick casts them back according to
 * mode.
 */
package app.onboarding.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.models.speakers.SpeakersItem;
import com.torritra.models.survey.SurveyQuestionsListItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import java.util.Calendar;

import app.chat.ReceptionFragment;
import app.chat.databinding.SpeakerItemBinding;
import app.onboarding.ProfileEditFragment;
import app.adapters.SpeakerAdapter;
import app.adapters.GroupChatMessageAdapter;
import app.reception.SelectionDialogFragment;
import app.chat.LoungeChatFragment;
import app.onboarding.DateSetListener;
import app.utils.DatePickerDialogHelper;
import app.analytics.AnalyticsEventBuilder;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.gson.internal.LinkedTreeMap;

public final class FieldClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor; onClick switches on it and casts the four slots to the types
     * that constructor took.
     */
    public final int mode;
    /**
     * Slot roles depend on mode. For modes 0, 1, 5 and 6 they are the host, input view, profile
     * field and error view. For mode 2 they are the two layout refs, the survey item and the
     * activity. For mode 3 they are the holder, adapter, action and popup. For mode 4 they are the
     * speaker, adapter, holder and binding.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

//Date Listeners
    public FieldClickListener(final ProfileEditFragment fragment, final CustomEditTextWithCounter inputView, final UserProfileFieldsItem profileField, final TextView errorView) {
        // Mode 6: date picker for a field shown in the profile edit fragment.
        this.mode = 6;
        this.primary = fragment;
        this.secondary = inputView;
        this.tertiary = profileField;
        this.extra = errorView;
    }

    public FieldClickListener(final OnBoardingActivity activity, final CustomEditTextWithCounter inputView, final UserProfileFieldsItem profileField, final TextView errorView) {
        // Mode 0: the same date picker, hosted by the onboarding activity.
        this.mode = 0;
        this.primary = activity;
        this.secondary = inputView;
        this.tertiary = profileField;
        this.extra = errorView;
    }

//Dialog Listeners
    public FieldClickListener(final OnBoardingActivity activity, final UserProfileFieldsItem profileField, final EditText inputView, final TextView errorView) {
        // Mode 1: selection dialog from the onboarding activity; the slots are assigned in a
        // different order but keep the same roles as in the date constructors.
        this.mode = 1;
        this.primary = activity;
        this.tertiary = profileField;
        this.secondary = inputView;
        this.extra = errorView;
    }

    public FieldClickListener(final ProfileEditFragment fragment, final UserProfileFieldsItem profileField, final EditText inputView, final TextView errorView) {
        // Mode 5: the same selection dialog, hosted by the profile edit fragment.
        this.mode = 5;
        this.primary = fragment;
        this.tertiary = profileField;
        this.secondary = inputView;
        this.extra = errorView;
    }

    public FieldClickListener(final Ref.ObjectRef linUploadLayout, final Ref.ObjectRef linFileName, final SurveyQuestionsListItem item, final SurveyQuestionActivity activity) {
        // Mode 2: the refs are read through element at click time, so a layout assigned to them
        // after construction is still seen.
        this.mode = 2;
        this.primary = linUploadLayout;
        this.secondary = linFileName;
        this.tertiary = item;
        this.extra = activity;
    }

    public FieldClickListener(final RecyclerView.ViewHolder holder, final GroupChatMessageAdapter adapter, final String action, final PopupWindow popupWindow) {
        // Mode 3: the action string is sent for the message at the holder's position.
        this.mode = 3;
        this.primary = holder;
        this.secondary = adapter;
        this.tertiary = action;
        this.extra = popupWindow;
    }

    public FieldClickListener(final SpeakersItem item, final SpeakerAdapter adapter, final SpeakerAdapter.SpeakerViewHolder holder, final SpeakerItemBinding binding) {
        // Mode 4: bookmark toggle for one speaker row.
        this.mode = 4;
        this.primary = item;
        this.secondary = adapter;
        this.tertiary = holder;
        this.extra = binding;
    }

    @Override
    public final void onClick(View v) {
        // Any Throwable from the branches, checked or not, is rethrown unchanged through
        // sneakyThrow, so callers see the original exception type.
        try {
            switch (mode) {
                case 0: {
                    OnBoardingActivity OnBoardingActivity = (OnBoardingActivity) primary;
                    // The picker opens on today's date, because Calendar fields 5, 2 and 1 are
                    // DAY_OF_MONTH, zero-based MONTH and YEAR. The picked date goes to a
                    // DateSetListener holding the input, field and error view.
                    DatePickerDialogHelper datePickerDialogHelper = new DatePickerDialogHelper(OnBoardingActivity, false, 2);
                    Calendar calendar = Calendar.getInstance();
                    datePickerDialogHelper.show(calendar.get(5), calendar.get(2), calendar.get(1), new DateSetListener((CustomEditTextWithCounter) secondary, (UserProfileFieldsItem) tertiary, (TextView) extra));
                    break;
                }
                case 1: {
                    OnBoardingActivity OnBoardingActivity = (OnBoardingActivity) primary;
                    SelectionDialogFragment newInstance = SelectionDialogFragment.newInstance(OnBoardingActivity);
                    Bundle bundle = new Bundle();
                    // A default field id of "9" leads to Country and of "10" to State.
                    // Any other id shows the dialog with no cameFrom argument.
                    if (Intrinsics.areEqual(tertiary == null ? null : ((UserProfileFieldsItem) tertiary).getDefaultFieldId(), "9")) {
                        bundle.putSerializable("cameFrom", "Country");
                        // The tapped input, field and error view are stored in the activity's
                        // country slots before the dialog shows, replacing whatever an earlier tap
                        // stored there.
                        OnBoardingActivity.countryInput = (EditText) secondary;
                        OnBoardingActivity.countryField = (UserProfileFieldsItem) tertiary;
                        OnBoardingActivity.countryError = (TextView) extra;
                    } else if (Intrinsics.areEqual(tertiary == null ? null : ((UserProfileFieldsItem) tertiary).getDefaultFieldId(), "10")) {
                        bundle.putSerializable("cameFrom", "State");
                        // The State dialog receives whatever selectedCountry the activity holds at
                        // tap time.
                        bundle.putSerializable("SelectedCountry", OnBoardingActivity.selectedCountry);
                        OnBoardingActivity.stateInput = (EditText) secondary;
                        OnBoardingActivity.stateField = (UserProfileFieldsItem) tertiary;
                        OnBoardingActivity.stateError = (TextView) extra;
                    }
                    // For ids other than 9 and 10 the empty bundle is still set, and the dialog
                    // still shows.
                    newInstance.setArguments(bundle);
                    newInstance.show(OnBoardingActivity.getSupportFragmentManager(), SelectionDialogFragment.TAG);
                    break;
                }
                case 2: {
                    Ref.ObjectRef linUploadLayout = (Ref.ObjectRef) primary;
                    Ref.ObjectRef linFileName = (Ref.ObjectRef) secondary;
                    SurveyQuestionsListItem surveyQuestionsListItem = (SurveyQuestionsListItem) tertiary;
                    SurveyQuestionActivity surveyActivity = (SurveyQuestionActivity) extra;
                    // Shows the upload area and hides the file-name row; either step is skipped
                    // while its ref holds null.
                    LinearLayout linearLayout = (LinearLayout) linUploadLayout.element;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    LinearLayout linearLayout2 = (LinearLayout) linFileName.element;
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(View.GONE);
                    }
                    Object answer = null;
                    // The stored answer is reset only when it is a LinkedTreeMap. Any other or missing
                    // answer is left as is.
                    if (!(surveyQuestionsListItem.getAnswerDetails() == null || (answer = surveyQuestionsListItem.getAnswerDetails().getAnswer()) == null || !(answer instanceof LinkedTreeMap))) {
                        // Reads the activity's entry at currentIndex - 1, so currentIndex must be
                        // at least 1; that entry is marked to be saved.
                        SurveyQuestionsListItem surveyQuestionsListItem2 = surveyActivity.surveyQuestions.get(surveyActivity.currentIndex - 1);
                        surveyQuestionsListItem2.setSaveSurvey(true);
                        // The replacement answer is a map with empty name and location, and it is
                        // set on the activity's answerItem.
                        LinkedTreeMap<String, String> answerMap = new LinkedTreeMap<>();
                        answerMap.put("name", "");
                        answerMap.put("location", "");
                        surveyActivity.answerItem.setAnswer(answerMap);
                        break;
                    }
                    break;
                }
                case 3: {
                    // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an
                    // adapter position.
                    int type = ((RecyclerView.ViewHolder) primary).getBindingAdapterPosition();
                    // When the position is -1 no action is sent, but the popup below is dismissed
                    // either way.
                    if (type != -1) {
                        GroupChatMessageAdapter chatAdapter = (GroupChatMessageAdapter) secondary;
                        // With no chatActionListener set, nothing is sent.
                        LoungeChatFragment loungeChatFragment = chatAdapter.chatActionListener;
                        if (loungeChatFragment != null) {
                            int adapterPosition = ((RecyclerView.ViewHolder) primary).getBindingAdapterPosition();
                            // The position is read again for the lookup, and a null message id is
                            // sent as an empty string.
                            String messageId = chatAdapter.messages.get(adapterPosition).getId();
                            if (messageId == null) {
                                messageId = "";
                            }
                            loungeChatFragment.sendMessageAction((String) tertiary, messageId);
                        }
                    }
                    ((PopupWindow) extra).dismiss();
                    break;
                }
                case 4: {
                    // The first branch, taken when isBookmark() is true, clears the bookmark; the
                    // other sets it. A null speaker id changes nothing. Only setting a bookmark sends
                    // an analytics event.
                    if (Intrinsics.areEqual((Boolean) ((SpeakersItem) primary).isBookmark(), (Boolean) true)) {
                        if (((SpeakersItem) primary).getSpeakerId() != null) {
                            ((SpeakerAdapter) secondary).bookmarkHelper.onMemberSelected(true, ((SpeakersItem) primary).getSpeakerId(), ((RecyclerView.ViewHolder) tertiary).getAbsoluteAdapterPosition());
                            ((SpeakerItemBinding) extra).bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
                            ((SpeakersItem) primary).setBookmark(false);
                        }
                    } else if (((SpeakersItem) primary).getSpeakerId() != null) {
                        // A null speaker name is logged as an empty string.
                        String name = ((SpeakersItem) primary).getName() != null ? ((SpeakersItem) primary).getName() : "";
                        Bundle bundle = new Bundle();
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("recipient attendee id", ((SpeakersItem) primary).getSpeakerId());
                        jSONObject.put("recipient attendee name", name);
                        jSONObject.put("type", "speaker");
                        // Source is "reception" when the adapter's source is ReceptionFragment's simple
                        // name; otherwise it is "people".
                        if (Intrinsics.areEqual(((SpeakerAdapter) secondary).source, ReceptionFragment.class.getSimpleName())) {
                            jSONObject.put("source", "reception");
                        } else {
                            jSONObject.put("source", "people");
                        }
                        // An empty Bundle is logged along with the JSON properties, and 11 is
                        // passed to the builder as given.
                        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder(11);
                        Context context = ((SpeakerAdapter) secondary).context;
                        AnalyticsEnum.AnalyticsModeEnum analyticsModeEnum = AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE;
                        String simpleName = SpeakerAdapter.class.getSimpleName();
                        String str = "bookmark people";
                        // The event is logged first; the unbookmarked case then tells
                        // bookmarkHelper, shows the selected icon and sets the item's flag to
                        // true.
                        eventBuilder.logEvent(context, analyticsModeEnum.toString(), str, simpleName, bundle, jSONObject);
                        ((SpeakerAdapter) secondary).bookmarkHelper.onMemberSelected(false, ((SpeakersItem) primary).getSpeakerId(), ((RecyclerView.ViewHolder) tertiary).getAbsoluteAdapterPosition());
                        ((SpeakerItemBinding) extra).bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected);
                        ((SpeakersItem) primary).setBookmark(true);
                        break;
                    }
                    break;
                }
                case 5: {
                    ProfileEditFragment editFragment = (ProfileEditFragment) primary;
                    // Same country and state handling as mode 1, with the fragment's slots
                    // receiving the input, field and error view.
                    SelectionDialogFragment newInstance = SelectionDialogFragment.newInstance(editFragment);
                    Bundle bundle = new Bundle();
                    if (Intrinsics.areEqual((Object) (tertiary == null ? null : ((UserProfileFieldsItem) tertiary).getDefaultFieldId()), (Object) "9")) {
                        bundle.putSerializable("cameFrom", "Country");
                        editFragment.countryInput = (EditText) this.secondary;
                        editFragment.countryField = (UserProfileFieldsItem) tertiary;
                        editFragment.countryError = (TextView) extra;
                    } else if (Intrinsics.areEqual((Object) (tertiary == null ? null : ((UserProfileFieldsItem) tertiary).getDefaultFieldId()), (Object) "10")) {
                        bundle.putSerializable("cameFrom", "State");
                        bundle.putSerializable("SelectedCountry", editFragment.selectedCountry);
                        editFragment.stateInput = (EditText) this.secondary;
                        editFragment.stateField = (UserProfileFieldsItem) tertiary;
                        editFragment.stateError = (TextView) extra;
                    }
                    newInstance.setArguments(bundle);
                    // Shown through the hosting activity's fragment manager; if the fragment has
                    // no activity, the arguments and slots are set but no dialog appears.
                    FragmentActivity activity = editFragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            newInstance.show(supportFragmentManager, SelectionDialogFragment.TAG);
                        }
                    }
                    break;
                }
                case 6: {
                    ProfileEditFragment editFragment = (ProfileEditFragment) primary;
                    // Same as mode 0, but the helper gets the fragment's context, and
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached.
                    DatePickerDialogHelper datePickerDialogHelper = new DatePickerDialogHelper(editFragment.requireContext(), false, 2);
                    Calendar calendar = Calendar.getInstance();
                    datePickerDialogHelper.show(calendar.get(5), calendar.get(2), calendar.get(1), new DateSetListener((CustomEditTextWithCounter) secondary, (UserProfileFieldsItem) tertiary, (TextView) extra));
                }

            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw here only lets the method end without
            // a return value.
            throw sneakyThrow(thrown);
        }
    }

    // JSONObject.put declares a checked JSONException; it is passed on unchanged and unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does not check the type and the original throwable
        // is thrown without wrapping.
        throw (T) thrown;
    }
}
