/*
 * Handles LiveData emissions for the search screen by changing the owning SearchActivity's views
 * and fields directly. Kinds 0, 1 and 2 take an Error, either hide or keep the load-more progress,
 * and show a non-null error; every other kind takes a CommonResponse of speakers. That speaker
 * path merges anything only while speakerRequestPending is true: it merges the page into
 * speakerList, writes the result-count header, builds or refreshes the list adapter and records
 * the page count. Afterwards, pending or not, it clears bravanoLoading, hides the shimmer and
 * switches between the speaker list and the no-result view based on speakerList.
 */
package app.search.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.ui.activity.search.SearchActivity;

import java.util.Collections;
import java.util.List;

import app.adapters.NoOpTeamMemberListener;
import app.adapters.SpeakerAdapter;
import app.chat.PeopleFragment;

import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

// Observer for the search screen; kind selects which error or speaker result stream it handles.
public final /* synthetic */ class SearchResultObserver implements Observer {
    /**
     * Fixed at construction; 0, 1 and 2 pick an error variant and any other value reaches the
     * default speaker branch, so the emitted object must match that branch's type or the cast
     * throws ClassCastException.
     */
    public final /* synthetic */ int kind;
    /**
     * Fields of this activity such as speakerList, speakerPage, speakerRequestPending and
     * bravanoLoading are read and written in place by every branch.
     */
    public final /* synthetic */ SearchActivity activity;

    public /* synthetic */ SearchResultObserver(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SearchActivity searchActivity = this.activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                SearchActivity.Companion companion = SearchActivity.Companion;
                // Here 8 is View.GONE, 0 is View.VISIBLE and 4 is View.INVISIBLE; the load-more
                // spinner is hidden even when the error is null.
                searchActivity.getBinding().progressLoadMore.setVisibility(8);
                if (error != null) {
                    // A null emission shows nothing; the empty message and false are passed as
                    // they are.
                    AppUtils.INSTANCE.showError(searchActivity, error, "", false);
                }
                return;
            }
            case 1: {
                SearchActivity searchActivity = this.activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                SearchActivity.Companion companion = SearchActivity.Companion;
                searchActivity.getBinding().progressLoadMore.setVisibility(8);
                // Unlike kind 0, this stream also clears bravanoLoading, so a failed request no longer
                // leaves the activity marked as loading.
                searchActivity.bravanoLoading = false;
                if (error != null) {
                    AppUtils.INSTANCE.showError(searchActivity, error, "", false);
                }
                return;
            }
            case 2: {
                SearchActivity searchActivity = this.activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                SearchActivity.Companion companion = SearchActivity.Companion;
                // Kind 2 leaves the progress view and bravanoLoading untouched and only reports a
                // non-null error.
                if (error != null) {
                    AppUtils.INSTANCE.showError(searchActivity, error, "", false);
                }
                return;
            }
            default: {
                SearchActivity searchActivity = this.activity;
                // obj is cast without a null check but is only dereferenced inside the
                // speakerRequestPending block, so a null emission while no request is pending goes
                // straight to the cleanup below.
                CommonResponse commonResponse = (CommonResponse) obj;
                SearchActivity.Companion companion = SearchActivity.Companion;
                searchActivity.getBinding().progressLoadMore.setVisibility(8);
                // The list is shown up front; the final block hides it again if speakerList turns
                // out empty.
                searchActivity.getBinding().rvSpeakers.setVisibility(0);
                // When no request is pending the response is not merged and only the cleanup after
                // this block runs.
                if (searchActivity.speakerRequestPending) {
                    com.torritra.models.error.Error error = commonResponse.getError();
                    com.torritra.models.error.Error responseError;
                    // Only a response with no error and a non-null success carrying data is
                    // merged; the two else branches only clear bravanoLoading.
                    if (error == null && commonResponse.getSuccess() != null) {
                        Success success = commonResponse.getSuccess();
                        Intrinsics.checkNotNull(success);
                        if (success.getData() != null) {
                            // Clearing the flag first means a repeated emission of this response
                            // is skipped by the check above until the flag is set true again.
                            searchActivity.speakerRequestPending = false;
                            Success success1 = commonResponse.getSuccess();
                            SpeakerResponse speakerResponse;
                            if (success1 == null) {
                                speakerResponse = null;
                            } else {
                                speakerResponse = (SpeakerResponse) success1.getData();
                            }
                            Intrinsics.checkNotNull(speakerResponse);
                            // A null or empty speakers list skips merging, so speakerList and the
                            // adapter keep their previous contents, while the page count below is
                            // still recorded.
                            if (speakerResponse.getSpeakers() != null && !speakerResponse.getSpeakers().isEmpty()) {
                                // Page 1 replaces earlier results and later pages append: page 1
                                // with 10 speakers followed by page 2 with 5 leaves 15 in
                                // speakerList.
                                if (searchActivity.speakerPage == 1) {
                                    searchActivity.speakerList.clear();
                                    searchActivity.getBinding().resultsLayout.setVisibility(0);
                                }
                                searchActivity.speakerList.addAll(speakerResponse.getSpeakers());
                                // A fresh vertical (1 is VERTICAL), non-reversed
                                // LinearLayoutManager is set on every merged page.
                                searchActivity.getBinding().rvSpeakers.setLayoutManager(new LinearLayoutManager(searchActivity, 1, false));
                                searchActivity.getBinding().resultHeader.setVisibility(0);
                                searchActivity.getBinding().noResultView.setVisibility(8);
                                // Both branches show the header, count and separator and hide the
                                // search hint; only txtViewAllSpeakers differs, visible in the
                                // all-results view and gone otherwise.
                                if (searchActivity.showAllResults) {
                                    searchActivity.getBinding().resultHeader.setVisibility(0);
                                    searchActivity.getBinding().txtSpeakerResultCount.setVisibility(0);
                                    searchActivity.getBinding().layoutSearchHint.setVisibility(8);
                                    searchActivity.getBinding().resultSeparator.setVisibility(0);
                                    searchActivity.getBinding().txtViewAllSpeakers.setVisibility(0);
                                } else {
                                    searchActivity.getBinding().resultHeader.setVisibility(0);
                                    searchActivity.getBinding().txtSpeakerResultCount.setVisibility(0);
                                    searchActivity.getBinding().layoutSearchHint.setVisibility(8);
                                    searchActivity.getBinding().resultSeparator.setVisibility(0);
                                    searchActivity.getBinding().txtViewAllSpeakers.setVisibility(8);
                                }
                                // With a query, the text is the formatted count, the
                                // RESULT_FOUND_FOR string and the query in double quotes. For
                                // example, 3 speakers for abc give formatNumber of 3, the label and
                                // "abc".
                                if (searchActivity.searchQuery.length() > 0) {
                                    String quotedQuery = "\"" + searchActivity.searchQuery + "\"";
                                    if (!searchActivity.showAllResults) {
                                        searchActivity.getBinding().txtSpeakerResultCount
                                                .setText(AppUtils.INSTANCE.formatNumber(searchActivity.speakerList.size()) + " "
                                                + searchActivity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quotedQuery);
                                    } else {
                                        // In the all-results view the count also includes
                                        // otherResultCount, so 3 speakers plus 5 other results
                                        // display 8.
                                        int totalCount = searchActivity.speakerList.size() + searchActivity.otherResultCount;
                                        searchActivity.getBinding().txtSpeakerResultCount
                                                .setText(AppUtils.INSTANCE.formatNumber(totalCount) + " "
                                                + searchActivity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quotedQuery);
                                    }
                                } else if (!searchActivity.showAllResults) {
                                    // With no query and outside the all-results view, filterText
                                    // follows the label instead of a quoted query.
                                    searchActivity.getBinding().txtSpeakerResultCount
                                            .setText(AppUtils.INSTANCE.formatNumber(searchActivity.speakerList.size()) + " "
                                            + searchActivity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + searchActivity.filterText);
                                } else {
                                    // With no query in the all-results view the header, count and
                                    // separator are hidden again, overriding the visibility set
                                    // just above.
                                    searchActivity.getBinding().resultHeader.setVisibility(8);
                                    searchActivity.getBinding().txtSpeakerResultCount.setVisibility(8);
                                    searchActivity.getBinding().resultSeparator.setVisibility(8);
                                }
                                // Only page 1 builds a new adapter over speakerList; later pages
                                // keep the adapter already set and only signal it.
                                if (searchActivity.speakerPage == 1) {
                                    List emptyCollection;
                                    // The adapter is stored in speakerAdapter as well as attached,
                                    // with the activity passed twice, empty lists, a no-op team
                                    // listener and a blank AgendaItemItem.
                                    searchActivity.getBinding().rvSpeakers.setAdapter(searchActivity.speakerAdapter = new SpeakerAdapter(searchActivity, searchActivity,
                                            searchActivity.speakerList, emptyCollection = Collections.emptyList(), "SearchActivity", emptyCollection,
                                            new NoOpTeamMemberListener(), "People", 0,
                                            new AgendaItemItem()));
                                } else {
                                    // The adapter is fetched from the view rather than from
                                    // speakerAdapter; a null adapter is skipped.
                                    RecyclerView.Adapter adapter = searchActivity.getBinding().rvSpeakers.getAdapter();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Only page 1 records the page count: into speakerMaxPage, defaulting
                            // to 1, when cameFrom equals PeopleFragment's simple name, otherwise
                            // into totalPages, defaulting to 0. A null count or an exception from
                            // getPages keeps the default, so pages 7 stores 7 and null stores 1 or
                            // 0.
                            if (Intrinsics.areEqual(searchActivity.cameFrom, PeopleFragment.class.getSimpleName())) {
                                if (searchActivity.speakerPage == 1) {
                                    searchActivity.speakerMaxPage = 1;
                                    try {
                                        if (speakerResponse.getPages() != null) {
                                            searchActivity.speakerMaxPage = speakerResponse.getPages();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            } else if (searchActivity.speakerPage == 1) {
                                searchActivity.totalPages = 0;
                                try {
                                    if (speakerResponse.getPages() != null) {
                                        searchActivity.totalPages = speakerResponse.getPages();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            // Missing data: loading is cleared and the error message, or an empty
                            // string, is only checked non-null; nothing is shown to the user here.
                            searchActivity.bravanoLoading = false;
                            responseError = commonResponse.getError();
                            Intrinsics.checkNotNull(responseError == null || responseError.getMessage() == null ? "" : responseError.getMessage());
                        }
                    } else {
                        // Same handling when the response carries an error or has no success.
                        searchActivity.bravanoLoading = false;
                        responseError = commonResponse.getError();
                        Intrinsics.checkNotNull(responseError == null || responseError.getMessage() == null ? "" : responseError.getMessage());
                    }
                }
                // Runs after every default-kind emission, pending or not, so loading ends and the
                // shimmer placeholder is removed each time.
                searchActivity.bravanoLoading = false;
                searchActivity.getBinding().rvSpeakers.hideShimmerAdapter();
                // An empty speakerList switches to the no-result view, in the all-results view too
                // (with no "See all"); a full one restores the list outside the all-results view.
                if (!searchActivity.showAllResults || searchActivity.speakerList.size() <= 0) {
                    if (searchActivity.speakerList.size() <= 0) {
                        searchActivity.getBinding().noResultView.setVisibility(0);
                        // INVISIBLE rather than GONE keeps the count text's space in the layout
                        // while no results show.
                        searchActivity.getBinding().txtSpeakerResultCount.setVisibility(4);
                        searchActivity.getBinding().resultSeparator.setVisibility(8);
                        searchActivity.getBinding().rvSpeakers.setVisibility(8);
                        searchActivity.getBinding().txtViewAllSpeakers.setVisibility(8);
                    } else {
                        // This restore also undoes an earlier no-result state once a later
                        // response brings speakers.
                        searchActivity.getBinding().noResultView.setVisibility(8);
                        searchActivity.getBinding().txtSpeakerResultCount.setVisibility(0);
                        searchActivity.getBinding().resultSeparator.setVisibility(0);
                        searchActivity.getBinding().rvSpeakers.setVisibility(0);
                    }
                }
                return;
            }
        }
    }
}
