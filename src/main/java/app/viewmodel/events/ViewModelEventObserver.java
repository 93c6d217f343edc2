/*
 * Routes values from many RxJava streams into the LiveData fields of the view model that owns each
 * stream, so the UI can observe loading, response and error state. Each constructor stores one
 * view model and a fixed kind number from 0 to 22. accept switches on that number and casts both
 * the incoming value and the stored view model to the pair that kind expects. Most kinds follow
 * one pattern: Loading sets loading to true, Success posts its CommonResponse, Cached wraps stored
 * data in a new CommonResponse, and Failure posts an error. Several Success branches also write
 * the fresh data to a local DAO first. Every branch calls MutableLiveData.setValue, so accept must
 * run on the Android main thread.
 */
package app.viewmodel.events;

import androidx.lifecycle.MutableLiveData;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.mysession.MySessionResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleFilterResponse;
import com.torritra.models.profile.BriefcaseFileDownloadResponse;
import com.torritra.models.session.SessionResponse;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.virtualBooth.ExhibitorTagListResponse;
import com.torritra.models.virtualBooth.GetQnAVoteListResponse;
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel;
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;
import com.torritra.viewmodels.mysession.MySessionViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.people.PeopleFilterViewModel;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.speaker.SpeakerViewModel;
import com.torritra.viewmodels.statecall.StateCallViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.user.BlockedUsersViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.torritra.viewmodels.user.UserTimeZoneViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import profileusecases.BriefcaseDownloadRepository;
import profileusecases.FileActionUseCase;
import profile.ProfileSettingRepository;

import app.chat.state.ExhibitorTagListRepository;
import app.chat.state.FeedPostRepository;
import app.chat.state.GetQnAQuestionsRepository;
import app.chat.state.GetQnAVoteRepository;
import app.chat.state.LeaderBoardPointRepository;
import app.chat.state.LoungeRepository;
import app.chat.state.MeetingInteractionRepository;
import app.chat.state.MySessionRepository;
import app.chat.state.NavigationCallRepository;
import app.chat.state.PeopleFilterRepository;
import app.chat.state.RoomRepository;
import app.chat.state.SessionRepository;
import app.chat.state.SpeakerRepository;
import app.chat.state.StateCallRepository;
import app.chat.state.SubmitQnAAnswersRepository;
import app.chat.state.SurveyQuestionsRepository;
import app.chat.state.UserInteractionRepository;
import app.chat.state.UserMeetingRepository;

import timezone.UserTimeZoneRepository;

/**
 * Implements the raw, untyped RxJava Consumer, so accept receives Object and each case does its
 * own casts. If a stream of one event type is given an observer built for another, the first cast
 * in that kind's case throws ClassCastException.
 */
public final class ViewModelEventObserver implements io.reactivex.functions.Consumer {

    /**
     * Holds whichever view model the constructor received, typed as Object so one field serves
     * every kind. accept casts it back by kind, so a constructor's kind value and view-model class
     * must stay paired exactly as written.
     */
    public final Object viewModel;

    // Selects which view model (and event type) this observer handles
    public final int kind;

    /**
     * Each constructor pairs one view-model class with one kind value. To add a view model, add a
     * constructor with an unused kind and a matching case in accept, placed before the default
     * branch, which currently owns kind 22.
     */
    public ViewModelEventObserver(ExhibitorTagListViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The kind numbers are only compared inside accept. They have no meaning outside this class,
     * but renumbering a constructor without moving its case would route events to the wrong casts.
     */
    public ViewModelEventObserver(GetQnAQuestionsViewModel viewModel) {
        this.kind = 1;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(GetQnAVoteViewModel viewModel) {
        this.kind = 2;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(SubmitQnAAnswersViewModel viewModel) {
        this.kind = 3;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(FeedPostViewModel viewModel) {
        this.kind = 4;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(LeaderBoardPointViewModel viewModel) {
        this.kind = 5;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(LoungeViewModel viewModel) {
        this.kind = 6;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(MeetingInteractionViewModel viewModel) {
        this.kind = 7;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(MySessionViewModel viewModel) {
        this.kind = 8;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(NavigationCallViewModel viewModel) {
        this.kind = 9;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(PeopleFilterViewModel viewModel) {
        this.kind = 10;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(BriefcaseDownloadViewModel viewModel) {
        this.kind = 11;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(FilesActionViewModel viewModel) {
        this.kind = 12;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(RoomViewModel viewModel) {
        this.kind = 13;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(SessionViewModel viewModel) {
        this.kind = 14;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(SpeakerViewModel viewModel) {
        this.kind = 15;
        this.viewModel = viewModel;
    }

    /**
     * The state-call kind pairs with case 16, which both clears and rewrites stored state on every
     * error-free success.
     */
    public ViewModelEventObserver(StateCallViewModel viewModel) {
        this.kind = 16;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(SurveyQuestionsViewModel viewModel) {
        this.kind = 17;
        this.viewModel = viewModel;
    }

    /**
     * This kind's stream emits plain Integers rather than repository events, which case 18 handles
     * differently from the rest.
     */
    public ViewModelEventObserver(BlockedUsersViewModel viewModel) {
        this.kind = 18;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(ProfileSettingViewModel viewModel) {
        this.kind = 19;
        this.viewModel = viewModel;
    }

    public ViewModelEventObserver(UserTimeZoneViewModel viewModel) {
        this.kind = 20;
        this.viewModel = viewModel;
    }

    /**
     * Kind 21 hands every event to the view model itself rather than mapping it here.
     */
    public ViewModelEventObserver(UserInteractionViewModel viewModel) {
        this.kind = 21;
        this.viewModel = viewModel;
    }

    /**
     * Kind 22 has no explicit case label. accept reaches it through the default branch.
     */
    public ViewModelEventObserver(UserMeetingViewModel viewModel) {
        this.kind = 22;
        this.viewModel = viewModel;
    }

    /**
     * Called once for each emitted value. The switch chooses a branch by kind, and that branch
     * tests the event with instanceof against its subclasses in a fixed order. An event that
     * matches none of the tested subclasses changes no LiveData. setValue notifies active
     * observers synchronously, and LiveData throws IllegalStateException when it is called off the
     * main thread, so the stream must be observed on the main thread.
     */
    @Override
    public final void accept(Object value) {
        // Values 0 to 21 have explicit cases. The default branch handles 22, and since the field
        // is final and set only by the constructors above, no other value can occur.
        switch (this.kind) {
            case 0: {
                ExhibitorTagListRepository.ExhibitorTagListEvent event = (ExhibitorTagListRepository.ExhibitorTagListEvent)value;
                ExhibitorTagListViewModel model = (ExhibitorTagListViewModel)this.viewModel;
                if (event instanceof ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListLoading) {
                    // Throughout this method loading is only ever set to true. None of the
                    // Success, Cached or Failure branches touches it, so it stays true after a
                    // result arrives unless something else changes it.
                    model.loading.setValue(true);
                } else if (event instanceof ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListSuccess) {
                    // The DAO write runs only when the payload carries no error. A payload that
                    // has an error skips the write but still reaches response below, so observers
                    // must check getError() themselves.
                    if (((ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListSuccess)event).payload.getError() == null) {
                        ExhibitorTagListResponse data;
                        CommonResponse payload = ((ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListSuccess)event).payload;
                        Success success = (Success<ExhibitorTagListResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (ExhibitorTagListResponse)success.getData();
                        } else {
                            data = null;
                        }

                        // When the payload is error-free but has no Success, or its data is null,
                        // requireNonNull throws NullPointerException. That leaves accept before
                        // the insert is subscribed and before response is set, so observers see no
                        // update for that event.
                        Objects.requireNonNull(data);
                        // Cache the fresh response locally
                        model.exhibitorTagListUseCase.dao.insertExhibitorTagList(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    // Runs right after the insert is only subscribed. The write happens on the io
                    // scheduler, so observers can get this response before the row is stored. The
                    // Disposable returned by subscribe() is not kept. With no error callback, an
                    // insert failure goes to RxJava's global error handler instead of this view
                    // model's error field.
                    model.response.setValue(((ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListSuccess)event).payload);
                } else if (event instanceof ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListCached) {
                    // Stored data is wrapped in a new CommonResponse with only Success set.
                    // Observers of response can then read network and cached results the same way,
                    // through getSuccess().getData().
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    success.setData(((ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListCached)event).payload);
                    cached.setSuccess(success);
                    model.response.setValue(cached);
                } else if (event instanceof ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListFailure) {
                    // The failure payload is not read here. error only gets setValue(true), unlike most
                    // other cases, which post an Error built from the Throwable.
                    model.error.setValue(true);
                }
                break;
            }
            case 1: {
                GetQnAQuestionsRepository.GetQnAQuestionsEvent event = (GetQnAQuestionsRepository.GetQnAQuestionsEvent)value;
                GetQnAQuestionsViewModel model = (GetQnAQuestionsViewModel)this.viewModel;
                if (event instanceof GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsLoading) {
                    // Same loading signal as every repository-backed kind. Only the Success,
                    // Cached and Failure branches below differ from case 0.
                    model.loading.setValue(true);
                } else if (event instanceof GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsSuccess) {
                    // Unlike kinds 0 and 2, the question list is posted as received. There is no
                    // getError() check, no unwrapping and no local write, so an error payload
                    // reaches response unchanged.
                    model.response.setValue(((GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsSuccess)event).payload);
                } else if (event instanceof GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    // The Cached event's own payload is not read here. response receives a
                    // CommonResponse whose Success holds null data, so an observer that calls
                    // getData() on it gets null.
                    success.setData(null);
                    cached.setSuccess(success);
                    model.response.setValue(cached);
                } else if (event instanceof GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure) {
                    // The failure payload is not read. Only error.setValue(true) is signalled.
                    model.error.setValue(true);
                }
                break;
            }
            case 2: {
                GetQnAVoteRepository.GetQnAVoteEvent event = (GetQnAVoteRepository.GetQnAVoteEvent)value;
                GetQnAVoteViewModel model = (GetQnAVoteViewModel)this.viewModel;
                if (event instanceof GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteSuccess) {
                    // Same guarded write as kind 0. Only an error-free payload is unwrapped and
                    // stored. A missing Success or null data makes requireNonNull throw before the
                    // vote list is posted.
                    if ((((GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteSuccess)event).payload).getError() == null) {
                        GetQnAVoteListResponse data;
                        CommonResponse payload = ((GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteSuccess)event).payload;
                        Success success = (Success<GetQnAVoteListResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (GetQnAVoteListResponse)success.getData();
                        } else {
                            data = null;
                        }

                        Objects.requireNonNull(data);
                        // Cache the fresh response locally
                        model.getQnAVoteUseCase.dao.insertQnAVoteList(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    // Posted whether or not the payload had an error. Only the DAO write depends
                    // on the getError() check above.
                    model.response.setValue(((GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteSuccess)event).payload);
                } else if (event instanceof GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    // The cached vote list is wrapped the same way as the cached tag list, so both
                    // arrive at response looking like a network success with no error set.
                    success.setData(((GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteCached)event).payload);
                    cached.setSuccess(success);
                    model.response.setValue(cached);
                } else if (event instanceof GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteFailure) {
                    // As with the tag list, the failure Throwable is dropped, and error only gets
                    // setValue(true).
                    model.error.setValue(true);
                }
                break;
            }
            case 3: {
                SubmitQnAAnswersRepository.SubmitQnAAnswersEvent event = (SubmitQnAAnswersRepository.SubmitQnAAnswersEvent)value;
                SubmitQnAAnswersViewModel model = (SubmitQnAAnswersViewModel)this.viewModel;
                // Submitting answers has no Cached branch. Only Loading, Success and Failure
                // events change state, and any other subclass is ignored.
                if (event instanceof SubmitQnAAnswersRepository.SubmitQnAAnswersEvent.SubmitQnAAnswersLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof SubmitQnAAnswersRepository.SubmitQnAAnswersEvent.SubmitQnAAnswersSuccess) {
                    // The submit result is posted without inspection. Observers decide from the
                    // CommonResponse whether the server accepted the answers.
                    model.response.setValue(((SubmitQnAAnswersRepository.SubmitQnAAnswersEvent.SubmitQnAAnswersSuccess)event).payload);
                } else if (event instanceof SubmitQnAAnswersRepository.SubmitQnAAnswersEvent.SubmitQnAAnswersFailure) {
                    // The failure payload is not read. Only error.setValue(true) is signalled.
                    model.error.setValue(true);
                }
                break;
            }
            case 4: {
                FeedPostRepository.FeedPostEvent event = (FeedPostRepository.FeedPostEvent)value;
                FeedPostViewModel model = (FeedPostViewModel)this.viewModel;
                if (event instanceof FeedPostRepository.FeedPostEvent.FeedPostLoading) {
                    // Kinds 4, 6 and 7 and 10 to 20, except 5, 9, 11, 14, 15 and 18, share this
                    // shape: loading, a direct post of the success payload, and a Failure mapped
                    // to a new Error.
                    model.loading.setValue(true);
                } else if (event instanceof FeedPostRepository.FeedPostEvent.FeedPostSuccess) {
                    // No getError() check and no local write for feed posts. The CommonResponse
                    // goes to response exactly as the repository emitted it.
                    model.response.setValue(((FeedPostRepository.FeedPostEvent.FeedPostSuccess)event).payload);
                } else if (event instanceof FeedPostRepository.FeedPostEvent.FeedPostFailure) {
                    // A fresh Error is built for each failure, so values from an earlier failure
                    // never leak into the one posted now.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((FeedPostRepository.FeedPostEvent.FeedPostFailure)event).payload;
                    HttpException httpException;
                    // This failure mapping is shared by most cases. An HttpException gives code
                    // String.valueOf(code()) and message message(), so a code() of 404 becomes "404". Any
                    // other Exception gives an empty code and its getMessage(), which may be null.
                    // A Throwable that is not an Exception matches neither branch, and the Error
                    // is posted as constructed.
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    // The Error is posted even when neither branch above filled it. Observers then
                    // get whatever code and message the Error constructor leaves.
                    model.error.setValue(error);
                }
                break;
            }
            case 5: {
                LeaderBoardPointRepository.LeaderBoardPointEvent event = (LeaderBoardPointRepository.LeaderBoardPointEvent)value;
                LeaderBoardPointViewModel model = (LeaderBoardPointViewModel)this.viewModel;
                if (event instanceof LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointLoading) {
                    // The leaderboard success branch below calls response.setValue inside and
                    // after its error check, so observers of response are notified each time it
                    // runs.
                    model.loading.setValue(true);
                } else if (event instanceof LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointSuccess) {
                    if (((LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointSuccess)event).payload.getError() == null) {
                        model.response.setValue(((LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointSuccess)event).payload);
                    }

                    model.response.setValue(((LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointSuccess)event).payload);
                } else if (event instanceof LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure) {
                    com.torritra.models.error.Error err = new com.torritra.models.error.Error();

                    // The payload is cast to HttpException without a type check. For an
                    // HttpException whose code() is 500, code becomes "500" and message becomes
                    // message(). For any other Throwable, or a null payload, the first statement
                    // throws, the catch swallows it, and neither setter runs.
                    try {
                        err.setCode(String.valueOf(((HttpException)((LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure)event).payload).code()));
                        err.setMessage(((HttpException)((LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure)event).payload).message());
                    } catch (Exception ignored) {
                    }

                    // Posted outside the try, so a failure always reaches error, either filled
                    // from the HttpException or left as constructed.
                    model.error.setValue(err);
                }
                break;
            }
            case 6: {
                LoungeRepository.LoungeEvent event = (LoungeRepository.LoungeEvent)value;
                LoungeViewModel model = (LoungeViewModel)this.viewModel;
                if (event instanceof LoungeRepository.LoungeEvent.LoungeLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof LoungeRepository.LoungeEvent.LoungeSuccess) {
                    // Lounge results have no Cached branch and no local write. The success payload
                    // goes straight to response.
                    model.response.setValue(((LoungeRepository.LoungeEvent.LoungeSuccess)event).payload);
                } else if (event instanceof LoungeRepository.LoungeEvent.LoungeFailure) {
                    // Same mapping as the feed case: an HTTP cause gives code and message from
                    // code() and message(), other Exceptions give an empty code.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((LoungeRepository.LoungeEvent.LoungeFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 7: {
                MeetingInteractionRepository.MeetingInteractionEvent event = (MeetingInteractionRepository.MeetingInteractionEvent)value;
                MeetingInteractionViewModel model = (MeetingInteractionViewModel)this.viewModel;
                if (event instanceof MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionSuccess) {
                    // Meeting interaction has no Cached branch and no DAO step. The success
                    // payload goes to response without a getError() check.
                    model.response.setValue(((MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionSuccess)event).payload);
                } else if (event instanceof MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionFailure) {
                    // Same mapping as the feed and lounge failures: the code and message of an
                    // HttpException, otherwise an empty code and the Exception's own message.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 8: {
                MySessionRepository.MySessionEvent event = (MySessionRepository.MySessionEvent)value;
                MySessionViewModel model = (MySessionViewModel)this.viewModel;
                if (event instanceof MySessionRepository.MySessionEvent.MySessionLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof MySessionRepository.MySessionEvent.MySessionSuccess) {
                    // Error-free session payloads are unwrapped and inserted into the session DAO
                    // before they are posted. If Success or its data is missing, requireNonNull
                    // throws, which skips both the insert and the post.
                    if (((MySessionRepository.MySessionEvent.MySessionSuccess)event).payload.getError() == null) {
                        MySessionResponse data;
                        CommonResponse payload = ((MySessionRepository.MySessionEvent.MySessionSuccess)event).payload;
                        Success success = (Success<MySessionResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (MySessionResponse)success.getData();
                        } else {
                            data = null;
                        }

                        Objects.requireNonNull(data);
                        // Cache the fresh response locally
                        model.mySessionUseCase.dao.insertMySession(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    // This kind posts to mySessionResponse rather than a field named response, for
                    // both network and cached results. Observers must watch that field for either
                    // source.
                    model.mySessionResponse.setValue(((MySessionRepository.MySessionEvent.MySessionSuccess)event).payload);
                } else if (event instanceof MySessionRepository.MySessionEvent.MySessionCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    success.setData(((MySessionRepository.MySessionEvent.MySessionCached)event).payload);
                    cached.setSuccess(success);
                    // Cached sessions take the same field as network results, wrapped with only
                    // Success set.
                    model.mySessionResponse.setValue(cached);
                } else if (event instanceof MySessionRepository.MySessionEvent.MySessionFailure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((MySessionRepository.MySessionEvent.MySessionFailure)event).payload;
                    HttpException httpException;
                    // An HTTP cause sets the code from code() and the message from message(). Other Exceptions
                    // give an empty code and their own message.
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 9: {
                NavigationCallRepository.NavigationCallEvent event = (NavigationCallRepository.NavigationCallEvent)value;
                NavigationCallViewModel model = (NavigationCallViewModel)this.viewModel;
                if (event instanceof NavigationCallRepository.NavigationCallEvent.NavigationCallLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess) {
                    // The cache is refreshed only for error-free payloads. Payloads with an error
                    // skip both the delete and the insert and are still posted below.
                    if (((NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess)event).payload.getError() == null) {
                        NavigateCallResponse data;
                        CommonResponse payload = ((NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess)event).payload;
                        Success success = (Success<NavigateCallResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (NavigateCallResponse)success.getData();
                        } else {
                            data = null;
                        }

                        // Runs before either DAO call. If data is null, the delete is never
                        // reached, the stored navigation data is untouched, and navigateResponse
                        // is not set.
                        Objects.requireNonNull(data);
                        // Replace the cached navigation data with the fresh response
                        model.navigationCallUseCase.dao.deleteNavigateCall();
                        // Unlike the delete call before it, this insert is subscribed on the io
                        // scheduler with results observed on the main thread. Its Disposable is
                        // discarded.
                        model.navigationCallUseCase.dao.insertNavigateCall(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    // Navigation results go to navigateResponse for both network and cached
                    // events, not to a field named response.
                    model.navigateResponse.setValue(((NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess)event).payload);
                } else if (event instanceof NavigationCallRepository.NavigationCallEvent.NavigationCallCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    success.setData(((NavigationCallRepository.NavigationCallEvent.NavigationCallCached)event).payload);
                    cached.setSuccess(success);
                    model.navigateResponse.setValue(cached);
                } else if (event instanceof NavigationCallRepository.NavigationCallEvent.NavigationCallFailure) {
                    // Navigation failures are posted to throwable unchanged, with no Error
                    // mapping. Observers receive the original exception and can test its type,
                    // including HttpException, themselves.
                    model.throwable.setValue(((NavigationCallRepository.NavigationCallEvent.NavigationCallFailure)event).payload);
                }
                break;
            }
            case 10: {
                PeopleFilterRepository.PeopleFilterEvent event = (PeopleFilterRepository.PeopleFilterEvent)value;
                PeopleFilterViewModel model = (PeopleFilterViewModel)this.viewModel;
                if (event instanceof PeopleFilterRepository.PeopleFilterEvent.PeopleFilterLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess) {
                    // Same guarded cache write as kind 0. Only error-free payloads with non-null
                    // data are stored in the people-filter DAO.
                    if (((PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess)event).payload.getError() == null) {
                        PeopleFilterResponse data;
                        CommonResponse payload = ((PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess)event).payload;
                        Success success = (Success<PeopleFilterResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (PeopleFilterResponse)success.getData();
                        } else {
                            data = null;
                        }

                        Objects.requireNonNull(data);
                        // Cache the fresh response locally
                        model.peopleFilterUseCase.dao.insertPeopleFilter(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    // Posted to peopleFilterResponse whether or not the payload had an error.
                    model.peopleFilterResponse.setValue(((PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess)event).payload);
                } else if (event instanceof PeopleFilterRepository.PeopleFilterEvent.PeopleFilterCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    success.setData(((PeopleFilterRepository.PeopleFilterEvent.PeopleFilterCached)event).payload);
                    cached.setSuccess(success);
                    // Cached filters are wrapped so that observers handle them the same way as a
                    // network success.
                    model.peopleFilterResponse.setValue(cached);
                } else if (event instanceof PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 11: {
                BriefcaseDownloadRepository.BriefcaseDownloadEvent event = (BriefcaseDownloadRepository.BriefcaseDownloadEvent)value;
                BriefcaseDownloadViewModel model = (BriefcaseDownloadViewModel)this.viewModel;
                if (event instanceof BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadSuccess) {
                    // This kind posts the unwrapped BriefcaseFileDownloadResponse, not the
                    // CommonResponse, and does not check getError(). If the payload has no
                    // Success, or its data is null, observers receive null.
                    MutableLiveData target = model.briefcaseDownloadResponse;
                    Success success = (Success<BriefcaseFileDownloadResponse>)((BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadSuccess)event).payload.getSuccess();
                    BriefcaseFileDownloadResponse data;
                    if (success != null) {
                        data = (BriefcaseFileDownloadResponse)success.getData();
                    } else {
                        data = null;
                    }

                    // The only success branch here that sets a LiveData to the inner data object.
                    // Observers of briefcaseDownloadResponse therefore see the download result
                    // type directly.
                    target.setValue(data);
                } else if (event instanceof BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadFailure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 12: {
                // Events for this kind are declared on FileActionUseCase rather than a repository.
                // Loading, success and failure are handled the same way as in the feed case.
                FileActionUseCase.FilesActionEvent event = (FileActionUseCase.FilesActionEvent)value;
                FilesActionViewModel model = (FilesActionViewModel)this.viewModel;
                if (event instanceof FileActionUseCase.FilesActionEvent.FilesActionLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof FileActionUseCase.FilesActionEvent.FilesActionSuccess) {
                    // The file action result goes to fileActionResponse unchanged, without a
                    // getError() check.
                    model.fileActionResponse.setValue(((FileActionUseCase.FilesActionEvent.FilesActionSuccess)event).payload);
                } else if (event instanceof FileActionUseCase.FilesActionEvent.FilesActionFailure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((FileActionUseCase.FilesActionEvent.FilesActionFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 13: {
                RoomRepository.RoomEvent event = (RoomRepository.RoomEvent)value;
                RoomViewModel model = (RoomViewModel)this.viewModel;
                if (event instanceof RoomRepository.RoomEvent.RoomLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof RoomRepository.RoomEvent.RoomSuccess) {
                    // Only an error-free join result is unwrapped and passed to the view model. A
                    // payload with an error skips onJoinRoomSuccess but still reaches response.
                    if (((RoomRepository.RoomEvent.RoomSuccess)event).payload.getError() == null) {
                        JoinRoomResponse data;
                        CommonResponse payload = ((RoomRepository.RoomEvent.RoomSuccess)event).payload;
                        Success success = (Success<JoinRoomResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (JoinRoomResponse)success.getData();
                        } else {
                            data = null;
                        }

                        // If Success or its data is missing, this throws before onJoinRoomSuccess
                        // and before response is set, so neither runs for that event.
                        Objects.requireNonNull(data);
                        // Called before response.setValue, so anything it updates synchronously on
                        // the view model is already in place when response observers are notified.
                        model.onJoinRoomSuccess(data);
                    }

                    model.response.setValue(((RoomRepository.RoomEvent.RoomSuccess)event).payload);
                } else if (event instanceof RoomRepository.RoomEvent.RoomFailure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((RoomRepository.RoomEvent.RoomFailure)event).payload;
                    HttpException httpException;
                    // An HttpException gives code String.valueOf(code()), and any other Exception gives
                    // an empty code.
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 14: {
                SessionRepository.SessionEvent event = (SessionRepository.SessionEvent)value;
                SessionViewModel model = (SessionViewModel)this.viewModel;
                if (event instanceof SessionRepository.SessionEvent.SessionLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof SessionRepository.SessionEvent.SessionSuccess) {
                    // Unlike the other success branches, this one tolerates a null payload and a
                    // missing Success. data simply stays null, with no getError() check and no
                    // requireNonNull.
                    SessionResponse data = null;
                    CommonResponse payload = ((SessionRepository.SessionEvent.SessionSuccess)event).payload;
                    if (payload != null) {
                        Success success = (Success<SessionResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (SessionResponse)success.getData();
                        }
                    }

                    // Always called, even with null data, and before response is posted. Its
                    // handling of null decides what a session payload without data does.
                    model.onSessionSuccess(data);
                    // The payload is posted as received, so a null payload reaches response as
                    // null.
                    model.response.setValue(((SessionRepository.SessionEvent.SessionSuccess)event).payload);
                } else if (event instanceof SessionRepository.SessionEvent.SessionCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    success.setData(((SessionRepository.SessionEvent.SessionCached)event).payload);
                    cached.setSuccess(success);
                    // Cached sessions reach the same response field as network ones, wrapped with
                    // only Success set.
                    model.response.setValue(cached);
                } else if (event instanceof SessionRepository.SessionEvent.SessionFailure) {
                    // The whole failure path is inside the try, including the post to error. If
                    // the payload is not an HttpException, the first cast throws
                    // ClassCastException, and the catch posts a default Error, as the speaker and
                    // leaderboard cases do.
                    try {
                        com.torritra.models.error.Error err = new com.torritra.models.error.Error();
                        err.setCode(String.valueOf(((HttpException)((SessionRepository.SessionEvent.SessionFailure)event).payload).code()));
                        err.setMessage(((HttpException)((SessionRepository.SessionEvent.SessionFailure)event).payload).message());
                        model.error.setValue(err);
                    } catch (Exception ignored) {
                        model.error.setValue(new com.torritra.models.error.Error());
                    }
                }
                break;
            }
            case 15: {
                SpeakerRepository.SpeakerEvent event = (SpeakerRepository.SpeakerEvent)value;
                SpeakerViewModel model = (SpeakerViewModel)this.viewModel;
                if (event instanceof SpeakerRepository.SpeakerEvent.SpeakerLoading) {
                    // Speaker lists have no Cached branch. Loading only raises the flag.
                    model.loading.setValue(true);
                } else if (event instanceof SpeakerRepository.SpeakerEvent.SpeakerSuccess) {
                    // The speaker payload is posted without a getError() check or a local write.
                    model.response.setValue(((SpeakerRepository.SpeakerEvent.SpeakerSuccess)event).payload);
                } else if (event instanceof SpeakerRepository.SpeakerEvent.SpeakerFailure) {
                    com.torritra.models.error.Error err = new com.torritra.models.error.Error();

                    // Same cast-and-catch pattern as the leaderboard case. An HttpException whose
                    // code() is 401 gives code "401". Any other Throwable throws at the first
                    // cast, so err is posted unfilled.
                    try {
                        err.setCode(String.valueOf(((HttpException)((SpeakerRepository.SpeakerEvent.SpeakerFailure)event).payload).code()));
                        err.setMessage(((HttpException)((SpeakerRepository.SpeakerEvent.SpeakerFailure)event).payload).message());
                    } catch (Exception ignored) {
                    }

                    model.error.setValue(err);
                }
                break;
            }
            case 16: {
                StateCallRepository.StateCallEvent event = (StateCallRepository.StateCallEvent)value;
                StateCallViewModel model = (StateCallViewModel)this.viewModel;
                if (event instanceof StateCallRepository.StateCallEvent.StateCallLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof StateCallRepository.StateCallEvent.StateCallSuccess) {
                    // The clear and the insert below both run only for error-free payloads. A
                    // payload with an error leaves stored state alone and is still posted.
                    if (((StateCallRepository.StateCallEvent.StateCallSuccess)event).payload.getError() == null) {
                        // Clear the stored state before caching the fresh response
                        model.stateCallUseCase.dao.clearStateCall().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        StateCallResponse data;
                        CommonResponse payload = ((StateCallRepository.StateCallEvent.StateCallSuccess)event).payload;
                        Success success = (Success<StateCallResponse>)payload.getSuccess();
                        if (success != null) {
                            data = (StateCallResponse)success.getData();
                        } else {
                            data = null;
                        }

                        // The clear was subscribed before this check. If data is null,
                        // requireNonNull throws after the stored state has already been scheduled
                        // for clearing, so nothing new is inserted and response is not set.
                        Objects.requireNonNull(data);
                        model.stateCallUseCase.dao.insertStateCall(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    // Posted whether or not the payload had an error. Only the DAO steps depend on
                    // the check above.
                    model.response.setValue(((StateCallRepository.StateCallEvent.StateCallSuccess)event).payload);
                } else if (event instanceof StateCallRepository.StateCallEvent.StateCallCached) {
                    CommonResponse cached = new CommonResponse();
                    Success success = new Success();
                    success.setData(((StateCallRepository.StateCallEvent.StateCallCached)event).payload);
                    cached.setSuccess(success);
                    // Stored state comes back through response wrapped with only Success set, the
                    // same shape as a network success.
                    model.response.setValue(cached);
                } else if (event instanceof StateCallRepository.StateCallEvent.StateCallFailure) {
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((StateCallRepository.StateCallEvent.StateCallFailure)event).payload;
                    HttpException httpException;
                    // An HTTP cause fills code and message from code() and message(). Other Exceptions give an
                    // empty code and getMessage().
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 17: {
                SurveyQuestionsRepository.SurveyQuestionsEvent event = (SurveyQuestionsRepository.SurveyQuestionsEvent)value;
                SurveyQuestionsViewModel model = (SurveyQuestionsViewModel)this.viewModel;
                if (event instanceof SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsLoading) {
                    // Survey questions have no Cached branch and no DAO write.
                    model.loading.setValue(true);
                } else if (event instanceof SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsSuccess) {
                    // The survey payload is posted unchanged. Observers check it for errors
                    // themselves.
                    model.response.setValue(((SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsSuccess)event).payload);
                } else if (event instanceof SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsFailure) {
                    // Same HttpException and Exception mapping as the feed case. A non-Exception
                    // Throwable leaves the Error as constructed.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 18: {
                // Kind 18 receives a plain Integer, not an event. There is no loading or error
                // handling, and the value goes straight to response. A null value passes the cast
                // and is posted as null.
                Integer count = (Integer)value;
                BlockedUsersViewModel model = (BlockedUsersViewModel)this.viewModel;
                model.response.setValue(count);
                break;
            }
            case 19: {
                // Profile settings follow the same loading, success and failure shape as the feed
                // case.
                ProfileSettingRepository.ProfileSettingEvent event = (ProfileSettingRepository.ProfileSettingEvent)value;
                ProfileSettingViewModel model = (ProfileSettingViewModel)this.viewModel;
                if (event instanceof ProfileSettingRepository.ProfileSettingEvent.ProfileSettingLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof ProfileSettingRepository.ProfileSettingEvent.ProfileSettingSuccess) {
                    // The profile settings payload reaches response with no getError() check.
                    model.response.setValue(((ProfileSettingRepository.ProfileSettingEvent.ProfileSettingSuccess)event).payload);
                } else if (event instanceof ProfileSettingRepository.ProfileSettingEvent.ProfileSettingFailure) {
                    // Failure mapping is the same as the feed case: an HTTP status code as a
                    // string, or an empty code with the Exception's message.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((ProfileSettingRepository.ProfileSettingEvent.ProfileSettingFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 20: {
                UserTimeZoneRepository.UserTimeZoneEvent event = (UserTimeZoneRepository.UserTimeZoneEvent)value;
                // Time zone results have no Cached branch and no DAO write.
                UserTimeZoneViewModel model = (UserTimeZoneViewModel)this.viewModel;
                if (event instanceof UserTimeZoneRepository.UserTimeZoneEvent.UserTimeZoneLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof UserTimeZoneRepository.UserTimeZoneEvent.UserTimeZoneSuccess) {
                    // The time zone payload is posted as received.
                    model.response.setValue(((UserTimeZoneRepository.UserTimeZoneEvent.UserTimeZoneSuccess)event).payload);
                } else if (event instanceof UserTimeZoneRepository.UserTimeZoneEvent.UserTimeZoneFailure) {
                    // Same failure mapping as the feed case. A new Error is created for each
                    // failure.
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((UserTimeZoneRepository.UserTimeZoneEvent.UserTimeZoneFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
            case 21: {
                UserInteractionRepository.UserInteractionEvent event = (UserInteractionRepository.UserInteractionEvent)value;
                UserInteractionViewModel model = (UserInteractionViewModel)this.viewModel;
                // Every event for this kind, including loading and failure, is passed to
                // onUserInteraction. Casting the event type here means a value of another type
                // fails before the view model is called.
                model.onUserInteraction(event);
                break;
            }
            default: {
                // Reached only for kind 22, set by the UserMeetingViewModel constructor. It must
                // stay the last branch, since it catches any kind without its own case.
                UserMeetingRepository.UserMeetingEvent event = (UserMeetingRepository.UserMeetingEvent)value;
                UserMeetingViewModel model = (UserMeetingViewModel)this.viewModel;
                if (event instanceof UserMeetingRepository.UserMeetingEvent.UserMeetingLoading) {
                    model.loading.setValue(true);
                } else if (event instanceof UserMeetingRepository.UserMeetingEvent.UserMeetingSuccess) {
                    // The user meeting payload is posted unchanged, without a getError() check or
                    // a local write.
                    model.response.setValue(((UserMeetingRepository.UserMeetingEvent.UserMeetingSuccess)event).payload);
                } else if (event instanceof UserMeetingRepository.UserMeetingEvent.UserMeetingFailure) {
                    // Same failure mapping as the feed case. For an HttpException with code() 403,
                    // code becomes "403" and message becomes message().
                    com.torritra.models.error.Error error = new com.torritra.models.error.Error();
                    Throwable cause = ((UserMeetingRepository.UserMeetingEvent.UserMeetingFailure)event).payload;
                    HttpException httpException;
                    if (cause instanceof HttpException) {
                        httpException = (HttpException)cause;
                        error.setCode(String.valueOf(httpException.code()));
                        error.setMessage(httpException.message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((Exception)cause).getMessage());
                    }

                    model.error.setValue(error);
                }
                break;
            }
        }
    }
}
