/*
 * Creates view models for ViewModelProvider, giving each known class a repository or use case
 * built over the application's ApiService and, for some, its AppDao cache. create() first fetches
 * both from the application component. It then compares the requested class with each known class
 * in turn, and the matching branch builds both the model and its collaborator fresh. Classes that
 * match nothing fall through to the library's no-argument factory. Repositories are never shared:
 * two models that take the same repository type each get their own instance.
 */
package app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.viewmodels.bookmark.AddBookmarkViewModel;
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel;
import com.torritra.viewmodels.chat.AttendeeViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel;
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.feed.FeedViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel;
import com.torritra.viewmodels.login.LoginViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;
import com.torritra.viewmodels.mysession.MySessionViewModel;
import com.torritra.viewmodels.mysession.MyScheduleViewModel;
import com.torritra.viewmodels.navigation.LiveStatusViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel;
import com.torritra.viewmodels.notification.NotificationViewModel;
import com.torritra.viewmodels.people.PeopleFilterViewModel;
import com.torritra.viewmodels.people.RecommendationViewModel;
import com.torritra.viewmodels.profile.BookmarksListViewModel;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel;
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.profile.ProfileSectionsViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.scanlead.ScanLeadViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.speaker.SpeakerViewModel;
import com.torritra.viewmodels.statecall.StateCallViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.user.BlockedUsersViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.torritra.viewmodels.user.UserTimeZoneViewModel;
import com.torritra.viewmodels.user.UserViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel;

import app.chat.state.AttendeeRepository;
import app.chat.state.BookmarkRepository;
import app.chat.state.ExhibitorListRepository;
import app.chat.state.ExhibitorTagListRepository;
import app.chat.state.FeedPostRepository;
import app.chat.state.FeedRepository;
import app.chat.state.GetQnAQuestionsRepository;
import app.chat.state.GetQnAVoteRepository;
import app.chat.state.LeaderBoardPointRepository;
import app.chat.state.LiveStatusUseCase;
import app.chat.state.LoginRepository;
import app.chat.state.LoungeRepository;
import app.chat.state.MeetingInteractionRepository;
import app.chat.state.MySessionRepository;
import app.chat.state.NavigationCallRepository;
import app.chat.state.NotificationMarkReadUseCase;
import app.chat.state.NotificationUseCase;
import app.chat.state.PeopleFilterRepository;
import app.chat.state.RecommendationUseCase;
import app.chat.state.RoomRepository;
import app.chat.state.ScanLeadRepository;
import app.chat.state.SessionRepository;
import app.chat.state.SpeakerRepository;
import app.chat.state.StateCallRepository;
import app.chat.state.SubmitQnAAnswersRepository;
import app.chat.state.SurveyQuestionsRepository;
import app.chat.state.UserInteractionRepository;
import app.chat.state.UserMeetingRepository;

import cache.AppDao;

import network.ApiService;

import profile.ProfileSettingRepository;

import profileusecases.BookmarksListUseCase;
import profileusecases.BriefcaseDownloadRepository;
import profileusecases.BriefcaseFilesUseCase;
import profileusecases.BriefcaseNoteUseCase;
import profileusecases.FileActionUseCase;
import profileusecases.ProfileSectionsUseCase;

import timezone.UserTimeZoneRepository;

/**
 * Builds the app's view models with their repositories over the application's API client and
 * cache; the activity and fragment components hand it out as the default factory. A view model
 * it does not list is built by its no-arg constructor.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Held rather than its values copied, so the API client and cache are read each time a model
     * is created, not when the factory is built.
     */
    private final ApplicationComponentImpl application;

    ViewModelFactory(ApplicationComponentImpl application) {
        this.application = application;
    }

    /**
     * Each branch compares with ==, so only the exact class matches. A subclass of a listed view
     * model misses every branch and goes to the no-argument fallback.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Fetched before the class is checked, so even a request for an unlisted class creates the
        // shared API client if none exists yet. Any setup the client depends on must therefore be
        // done before the first view model is requested.
        ApiService api = application.api();
        // This is whatever inject() stored. Until the application has been injected it is null,
        // and the repositories below that take the cache would receive null.
        AppDao dao = application.dao();
        ViewModel model;
        // Repositories for exhibitor tags, QnA votes, my sessions (two branches), navigation
        // calls, people filters and state calls take the cache. Every other branch passes only the
        // API.
        if (modelClass == ExhibitorTagListViewModel.class) {
            model = new ExhibitorTagListViewModel(new ExhibitorTagListRepository(api, dao));
        } else if (modelClass == ExhibitorListViewModel.class) {
            model = new ExhibitorListViewModel(new ExhibitorListRepository(api));
        } else if (modelClass == com.torritra.viewmodels.exhibitor.ExhibitorCentralViewModel.class) {
            model = new com.torritra.viewmodels.exhibitor.ExhibitorCentralViewModel(new app.chat.state.ExhibitorCentralRepository(api));
        } else if (modelClass == AttendeeViewModel.class) {
            model = new AttendeeViewModel(new AttendeeRepository(api));
        } else if (modelClass == com.torritra.viewmodels.chat.ChatListViewModel.class) {
            model = new com.torritra.viewmodels.chat.ChatListViewModel(new app.chat.state.ConversationRepository(api));
        } else if (modelClass == com.torritra.viewmodels.chat.ChatViewModel.class) {
            model = new com.torritra.viewmodels.chat.ChatViewModel(new app.chat.state.ChatRepository(api));
        } else if (modelClass == com.torritra.viewmodels.poll.PollViewModel.class) {
            model = new com.torritra.viewmodels.poll.PollViewModel(new app.chat.state.PollRepository(api));
        } else if (modelClass == GetQnAQuestionsViewModel.class) {
            model = new GetQnAQuestionsViewModel(new GetQnAQuestionsRepository(api));
        } else if (modelClass == GetQnAVoteViewModel.class) {
            model = new GetQnAVoteViewModel(new GetQnAVoteRepository(api, dao));
        } else if (modelClass == SubmitQnAAnswersViewModel.class) {
            model = new SubmitQnAAnswersViewModel(new SubmitQnAAnswersRepository(api));
        } else if (modelClass == FeedPostViewModel.class) {
            model = new FeedPostViewModel(new FeedPostRepository(api));
        } else if (modelClass == FeedViewModel.class) {
            model = new FeedViewModel(new FeedRepository(api));
        } else if (modelClass == LeaderBoardPointViewModel.class) {
            model = new LeaderBoardPointViewModel(new LeaderBoardPointRepository(api));
        } else if (modelClass == LoginViewModel.class) {
            model = new LoginViewModel(new LoginRepository(api));
        } else if (modelClass == LoungeViewModel.class) {
            model = new LoungeViewModel(new LoungeRepository(api));
        } else if (modelClass == MeetingInteractionViewModel.class) {
            model = new MeetingInteractionViewModel(new MeetingInteractionRepository(api));
        } else if (modelClass == MySessionViewModel.class) {
            // This repository is built for MySessionViewModel. The next branch builds another
            // MySessionRepository for MyScheduleViewModel, so any state one instance keeps is not
            // seen by the other.
            model = new MySessionViewModel(new MySessionRepository(api, dao));
        } else if (modelClass == MyScheduleViewModel.class) {
            model = new MyScheduleViewModel(new MySessionRepository(api, dao));
        } else if (modelClass == NavigationCallViewModel.class) {
            model = new NavigationCallViewModel(new NavigationCallRepository(api, dao));
        } else if (modelClass == LiveStatusViewModel.class) {
            model = new LiveStatusViewModel(new LiveStatusUseCase(api));
        } else if (modelClass == NotificationMarkReadViewModel.class) {
            model = new NotificationMarkReadViewModel(new NotificationMarkReadUseCase(api));
        } else if (modelClass == NotificationViewModel.class) {
            model = new NotificationViewModel(new NotificationUseCase(api));
        } else if (modelClass == PeopleFilterViewModel.class) {
            model = new PeopleFilterViewModel(new PeopleFilterRepository(api, dao));
        } else if (modelClass == RecommendationViewModel.class) {
            model = new RecommendationViewModel(new RecommendationUseCase(api));
        } else if (modelClass == BookmarksListViewModel.class) {
            model = new BookmarksListViewModel(new BookmarksListUseCase(api));
        } else if (modelClass == AddBookmarkViewModel.class) {
            model = new AddBookmarkViewModel(new BookmarkRepository(api));
        } else if (modelClass == RemoveBookmarkViewModel.class) {
            model = new RemoveBookmarkViewModel(new BookmarkRepository(api));
        } else if (modelClass == BriefcaseDownloadViewModel.class) {
            model = new BriefcaseDownloadViewModel(new BriefcaseDownloadRepository(api));
        } else if (modelClass == BriefcaseFilesViewModel.class) {
            model = new BriefcaseFilesViewModel(new BriefcaseFilesUseCase(api));
        } else if (modelClass == BriefcaseNoteViewModel.class) {
            model = new BriefcaseNoteViewModel(new BriefcaseNoteUseCase(api));
        } else if (modelClass == FilesActionViewModel.class) {
            model = new FilesActionViewModel(new FileActionUseCase(api));
        } else if (modelClass == ProfileSectionsViewModel.class) {
            model = new ProfileSectionsViewModel(new ProfileSectionsUseCase(api));
        } else if (modelClass == RoomViewModel.class) {
            model = new RoomViewModel(new RoomRepository(api));
        } else if (modelClass == ScanLeadViewModel.class) {
            model = new ScanLeadViewModel(new ScanLeadRepository(api));
        } else if (modelClass == SessionViewModel.class) {
            model = new SessionViewModel(new SessionRepository(api));
        } else if (modelClass == SpeakerViewModel.class) {
            model = new SpeakerViewModel(new SpeakerRepository(api));
        } else if (modelClass == StateCallViewModel.class) {
            model = new StateCallViewModel(new StateCallRepository(api, dao));
        } else if (modelClass == com.torritra.viewmodels.contest.ContestViewModel.class) {
            model = new com.torritra.viewmodels.contest.ContestViewModel(api);
        } else if (modelClass == com.torritra.viewmodels.survey.GeneralSurveyViewModel.class) {
            model = new com.torritra.viewmodels.survey.GeneralSurveyViewModel(api);
        } else if (modelClass == SurveyQuestionsViewModel.class) {
            model = new SurveyQuestionsViewModel(new SurveyQuestionsRepository(api));
        } else if (modelClass == BlockedUsersViewModel.class) {
            model = new BlockedUsersViewModel(api);
        } else if (modelClass == com.torritra.viewmodels.feedback.FeedbackViewModel.class) {
            model = new com.torritra.viewmodels.feedback.FeedbackViewModel(api);
        } else if (modelClass == ProfileSettingViewModel.class) {
            model = new ProfileSettingViewModel(new ProfileSettingRepository(api));
        } else if (modelClass == UserTimeZoneViewModel.class) {
            model = new UserTimeZoneViewModel(new UserTimeZoneRepository(api));
        } else if (modelClass == UserViewModel.class) {
            model = new UserViewModel(api);
        } else if (modelClass == UserInteractionViewModel.class) {
            model = new UserInteractionViewModel(new UserInteractionRepository(api));
        } else if (modelClass == UserMeetingViewModel.class) {
            model = new UserMeetingViewModel(new UserMeetingRepository(api));
        } else if (modelClass == com.torritra.viewmodels.meeting.MeetingJoinViewModel.class) {
            model = new com.torritra.viewmodels.meeting.MeetingJoinViewModel(new UserMeetingRepository(api));
        } else {
            // NewInstanceFactory calls a no-argument constructor, so a view model that needs
            // arguments and is missing from this list fails here with an exception. The return
            // also skips the cast below, since that factory already returns the requested type.
            return new ViewModelProvider.NewInstanceFactory().create(modelClass);
        }
        // This cast succeeds for every matched branch, because each one builds exactly the class
        // it compared against. For example, create(FeedViewModel.class) builds FeedViewModel(new
        // FeedRepository(api)) and returns it as a FeedViewModel.
        return modelClass.cast(model);
    }
}
