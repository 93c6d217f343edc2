/*
 * Feeds LiveData updates into a ReceptionFragment, and kind chooses what each update does. Kind 0
 * refills the agenda list from a SessionResponse and sets a new AgendaAdapter. Kind 1 hides the
 * progress bar and shows the speakers through a new SpeakerAdapter. Kinds 2 and 3 send a non-null
 * Error to AppUtils.showError, and any other kind shows the success message in a Snackbar. The
 * fragment's binding may be null, and each view step checks it before touching views.
 */
package app.chat;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.session.SessionResponse;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.models.speakers.SpeakersItem;

import java.util.List;

import adapters.AgendaAdapter;
import app.adapters.SpeakerAdapter;
import databinding.ReceptionBinding;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleObserver implements Observer<Object> {
    /**
     * Set once in the constructor; 0 to 3 have their own cases, and every other value takes the
     * default case.
     */
    public final int kind;
    public final ReceptionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ReceptionFragment receptionFragment = this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    // The success data is cast to SessionResponse; a missing success or missing
                    // data makes checkNotNull throw before agendaItems is touched.
                    SessionResponse sessionResponse = success == null ? null : (SessionResponse) success.getData();
                    Intrinsics.checkNotNull(sessionResponse);
                    // Cleared first so the list holds only this response's agenda; with an empty
                    // agenda it stays empty, and the adapter below is still rebuilt over it.
                    receptionFragment.agendaItems.clear();
                    // A null or empty agenda hides the section. Otherwise the section is
                    // shown and filled.
                    if (sessionResponse.getAgenda() == null || sessionResponse.getAgenda().isEmpty()) {
                        ReceptionBinding receptionBinding = receptionFragment.binding;
                        LinearLayout linearLayout = receptionBinding == null ? null : receptionBinding.agendaLayout;
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ReceptionBinding receptionBinding = receptionFragment.binding;
                        LinearLayout linearLayout = receptionBinding == null ? null : receptionBinding.agendaLayout;
                        if (linearLayout != null) {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                        receptionFragment.agendaItems.addAll(sessionResponse.getAgenda());
                    }
                    // adapterFlag is always false here, and the width passed on is that of the
                    // whole display in pixels, from the system resources.
                    boolean adapterFlag = false;
                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    ReceptionBinding receptionBinding = receptionFragment.binding;
                    RecyclerView agendaList = receptionBinding == null ? null : receptionBinding.agendaRecyclerView;
                    if (agendaList != null) {
                        // A new adapter is set on every successful update rather than the old one
                        // being refreshed.
                        agendaList.setAdapter(new AgendaAdapter(receptionFragment.requireActivity(), receptionFragment.requireContext(), adapterFlag, screenWidth, receptionFragment.agendaItems, ReceptionFragment.class.getSimpleName()));
                        return;
                    }
                    return;
                }
                // An error response leaves the agenda section as it was.
                return;
            }
            case 1: {
                ReceptionFragment receptionFragment = this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                ReceptionBinding receptionBinding = receptionFragment.binding;
                ProgressBar progressBar = receptionBinding == null ? null : receptionBinding.progressBar;
                if (progressBar != null) {
                    // The bar is hidden before the outcome is checked, so it also disappears when
                    // the response is an error.
                    progressBar.setVisibility(View.GONE);
                }
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    SpeakerResponse speakerResponse = success == null ? null : (SpeakerResponse) success.getData();
                    // Throws when there is no success payload, and the next line throws when the
                    // speaker list itself is null.
                    Intrinsics.checkNotNull(speakerResponse);
                    Intrinsics.checkNotNull(speakerResponse.getSpeakers());
                    // With no speakers the section is hidden, and the method returns early.
                    if (speakerResponse.getSpeakers().isEmpty()) {
                        if (receptionBinding != null) receptionBinding.speakersLayout.setVisibility(View.GONE);
                        return;
                    }
                    LinearLayout linearLayout = receptionBinding == null ? null : receptionBinding.speakersLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    // Reached only with at least one speaker; the early return above handles the
                    // empty case.
                    RecyclerView speakersList = receptionBinding == null ? null : receptionBinding.speakersRecyclerView;
                    if (speakersList != null) {
                        List<SpeakersItem> speakers = speakerResponse.getSpeakers();
                        List<Object> defaults = java.util.Collections.emptyList();
                        String simpleName = ReceptionFragment.class.getSimpleName();
                        SpeakerBookmarkListener bookmarkListener = new SpeakerBookmarkListener(receptionFragment);
                        // The adapter gets the same empty list twice, an empty string, 0 and an
                        // all-null AgendaItemItem. It also gets a SpeakerBookmarkListener built
                        // around this fragment.
                        speakersList.setAdapter(new SpeakerAdapter(receptionFragment.requireActivity(), receptionFragment.requireContext(), speakers, defaults, simpleName, defaults, bookmarkListener, "", 0, new AgendaItemItem()));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                Fragment fragment = this.fragment;
                // Kinds 2 and 3 receive an Error rather than a CommonResponse, and a null value is
                // ignored.
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                if (error != null) {
                    AppUtils.INSTANCE.showError(fragment.requireActivity(), error, "", false);
                    return;
                }
                return;
            }
            case 3: {
                Fragment fragment = this.fragment;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                if (error != null) {
                    // Same call and arguments as kind 2, so the two kinds behave alike.
                    AppUtils.INSTANCE.showError(fragment.requireActivity(), error, "", false);
                    return;
                }
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    // String.valueOf turns a missing success or message into the text "null", so
                    // every non-error response shows a Snackbar.
                    AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), String.valueOf(success == null ? null : success.getMessage()), (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                    return;
                }
                // On error nothing is displayed; a missing message throws.
                Intrinsics.checkNotNull(commonResponse.getError().getMessage());
                return;
            }
        }
    }

    public ScheduleObserver(ReceptionFragment receptionFragment, int kind) {
        this.kind = kind;
        this.fragment = receptionFragment;
    }
}
