package network

import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.chat.Attendees
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.livestatus.LiveStatusCallResponse
import com.torritra.models.login.LoginResponse
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeResponse
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.notification.NotificationResponse
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.people.PeopleFilterResponse
import com.torritra.models.people.RecommendationResponse
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.profile.BriefcaseNoteResponse
import com.torritra.models.profile.WebSettings
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import com.torritra.models.speakers.SpeakersItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.tagging.TagSettingsResponse
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.models.virtualBooth.ExhibitorListResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse
import com.torritra.models.virtualBooth.ExhibitorTagListResponse
import com.torritra.models.virtualBooth.GetPollResponse
import com.torritra.models.virtualBooth.GetQnAVoteListResponse
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/** The event backend's API: one method per request the app makes. */
interface ApiService {
    @GET("state")
    fun stateCall(): Single<CommonResponse<StateCallResponse>>

    @GET("navigation/status")
    fun navigationStatus(): Single<CommonResponse<NavigateCallResponse>>

    @GET("navigation/tags")
    fun navigationTags(): Single<CommonResponse<TagSettingsResponse>>

    @GET("people/filters")
    fun peopleFilters(): Single<CommonResponse<PeopleFilterResponse>>

    @GET("people/clear")
    fun clearPeople(): Single<CommonResponse<Any>>

    @POST("people/filter")
    fun peopleFilterRequest(@Body request: Request<FilterRequest>): Single<CommonResponse<PeopleFilterResponse>>

    @POST("speakers")
    fun speakers(@Body request: Request<SpeakerRequest>): Single<CommonResponse<SpeakerResponse>>

    @GET("speakers/detail")
    fun speaker(@Query("id") id: String): Single<CommonResponse<SpeakersItem>>

    @POST("attendees")
    fun attendees(@Body request: Request<AttendeeRequest>, @Query("type") type: Int): Single<CommonResponse<AttendeeResponse>>

    @GET("attendees/detail")
    fun attendee(@Query("id") id: String): Single<CommonResponse<Attendees>>

    /** A member's profile: their details and the signed-in user's block of them, if any. */
    @GET("people/detail")
    fun peopleDetail(@Query("id") id: String): Single<CommonResponse<PeopleDetailResponse>>

    /** The similar profiles, as the recommendations next to a member. */
    @GET("people/similar")
    fun recommendations(@Query("id") id: String): Single<CommonResponse<RecommendationResponse>>

    @POST("rooms")
    fun rooms(@Body request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>>

    @POST("exhibitors")
    fun exhibitors(@Body request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorListResponse>>

    @GET("exhibitors/detail")
    fun exhibitor(@Query("id") id: String): Single<CommonResponse<com.torritra.models.virtualBooth.BravanoItem>>

    @GET("exhibitors/products")
    fun products(@Query("id") exhibitorId: String, @Query("page") page: Int, @Query("limit") limit: Int):
        Single<CommonResponse<com.torritra.models.virtualBooth.ProductListResponse>>

    @POST("sessions")
    fun sessions(@Body request: Request<SessionRequest>): Single<CommonResponse<SessionResponse>>

    @GET("sessions/mine")
    fun mySessions(): Single<CommonResponse<MySessionResponse>>

    @GET("sessions/mine/calendar")
    fun downloadCalendar(): Single<CommonResponse<com.torritra.models.mySchedule.DownloadResponse>>

    @GET("sessions/live")
    fun liveStatus(): Single<CommonResponse<LiveStatusCallResponse>>

    @GET("rooms/organisations")
    fun roomOrganisations(): Single<CommonResponse<com.torritra.models.userinteraction.UserInteractionResponse>>

    @GET("rooms/details")
    fun roomDetails(@Query("id") id: String): Single<CommonResponse<RoomResponse>>

    @POST("rooms/join")
    fun joinRoom(@Body request: Request<Any>): Single<CommonResponse<JoinRoomResponse>>

    @POST("lounges")
    fun lounges(@Body request: Request<LoungeRequest>): Single<CommonResponse<LoungeResponse>>

    @POST("lounges/join")
    fun joinLoungeTable(@Body request: Request<Any>): Single<CommonResponse<LoungeResponse>>

    @POST("lounges/leave")
    fun leaveLounge(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @GET("exhibitors/tags")
    fun exhibitorTags(): Single<CommonResponse<ExhibitorTagListResponse>>

    /** The exhibitor's booth of the id, with its products' images, videos and links as JSON texts. */
    @GET("exhibitor/central")
    fun exhibitorCentral(@Query("id") id: String): Single<CommonResponse<com.torritra.models.exhibitorcentral.ExhibitorResponse>>

    /** Keeps the fields sent on the booth of their "id"; answers the booth. */
    @POST("exhibitor/central")
    fun saveExhibitorCentral(@Body request: Request<Map<String, Any?>>): Single<CommonResponse<com.torritra.models.exhibitorcentral.ExhibitorResponse>>

    /** Removes the booth's product of the type and link sent; answers the booth. */
    @POST("exhibitor/products/delete")
    fun deleteExhibitorProduct(@Body request: Request<Map<String, Any?>>): Single<CommonResponse<com.torritra.models.exhibitorcentral.ExhibitorResponse>>

    /** A page (from 0) of the booth's team. */
    @GET("exhibitor/team")
    fun exhibitorTeam(@Query("id") id: String, @Query("page") page: Int, @Query("limit") limit: Int): Single<CommonResponse<com.torritra.models.virtualBooth.ExhibitorTeamMemberResponse>>

    @GET("exhibitor/visitors")
    fun exhibitorVisitors(@Query("id") id: String): Single<CommonResponse<com.torritra.models.exhibitorcentral.ExhibitorVisitorsResponse>>

    @GET("qna/questions")
    fun qnaQuestions(@Query("id") id: String?, @Query("page") page: Int, @Query("sort") sort: Int): Single<CommonResponse<Any>>

    @GET("qna/votes")
    fun qnaVotes(@Query("id") id: String?, @Query("page") page: Int): Single<CommonResponse<GetQnAVoteListResponse>>

    @POST("qna/answers")
    fun submitQnAAnswers(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /** The questions of the survey surveyId; an empty id asks for every survey's. */
    @GET("survey/questions")
    fun surveyQuestions(@Query("surveyId") surveyId: String): Single<CommonResponse<Any>>

    /** A page (from 0) of the contests of a tab (status) and type (ALL for every type), with each tab's count. */
    @GET("contests")
    fun contests(@Query("status") status: String, @Query("type") type: String, @Query("page") page: Int): Single<CommonResponse<com.torritra.models.contest.ContestResponse>>

    /** A page (from 0) of a contest's entries. */
    @GET("contests/entries")
    fun contestEntries(@Query("contestId") contestId: Int, @Query("page") page: Int): Single<CommonResponse<com.torritra.models.contest.EntryContestResponse>>

    /** A page (from 0) of the people who liked a contest entry. */
    @GET("contests/entries/likes")
    fun contestLikes(@Query("id") id: Int, @Query("page") page: Int): Single<CommonResponse<com.torritra.models.contest.ContestFeedLikesResponse>>

    /** Votes for a contest entry, or takes the vote back. */
    @POST("contests/entries/vote")
    fun voteContestEntry(@Query("contestId") contestId: String, @Query("id") id: String, @Query("vote") vote: Boolean): Single<CommonResponse<Any>>

    @POST("contests/entries")
    fun createEntryContest(@Body request: Request<com.torritra.models.contest.ContestRequest>): Single<CommonResponse<Any>>

    /** A response to a RESPONSE contest: a comment on its feed post. */
    @POST("contests/responses")
    fun createResponseContest(@Body request: Request<com.torritra.models.contest.ResponseContestItem>): Single<CommonResponse<Any>>

    /** A page (from 1) of the event's surveys. */
    @GET("surveys")
    fun surveys(@Query("page") page: Int): Single<CommonResponse<com.torritra.models.survey.GeneralSurveyResponse>>

    @POST("feeds")
    fun postFeed(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("feeds/poll/vote")
    fun votePoll(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedsItem>>

    /** The feed up to [page] (from 1), each post with its likes counted for the member [userId]. */
    @GET("feeds")
    fun feeds(@Query("page") page: Int, @Query("userId") userId: String): Single<CommonResponse<com.torritra.models.feeds.FeedResponse>>

    @GET("feeds/detail")
    fun feedDetail(@Query("id") id: String, @Query("userId") userId: String): Single<CommonResponse<FeedsItem>>

    /** Likes a post ({feedId, userId, name, reactionType}), or takes the member's like back. */
    @POST("feeds/like")
    fun likeFeed(@Body request: Request<Any>): Single<CommonResponse<com.torritra.models.feeds.FeedLikeResponse>>

    @GET("feeds/likes")
    fun feedLikes(@Query("id") id: String): Single<CommonResponse<List<com.torritra.models.feeds.LikedByItem>>>

    @POST("feeds/report")
    fun reportFeed(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("feeds/preview")
    fun previewLink(@Body request: Request<Any>): Single<CommonResponse<com.torritra.models.feeds.PreviewLinkResponse>>

    @GET("feeds/templates")
    fun feedTemplates(): Single<CommonResponse<List<com.torritra.models.feeds.TemplateVo>>>

    @GET("feeds/comments")
    fun feedComments(@Query("id") id: String): Single<CommonResponse<List<com.torritra.models.feeds.CommentsItem>>>

    /** Adds a comment ({feedId, comment, user}); answers the post's comments. */
    @POST("feeds/comments/add")
    fun addFeedComment(@Body request: Request<Any>): Single<CommonResponse<List<com.torritra.models.feeds.CommentsItem>>>

    @POST("feeds/comments/delete")
    fun deleteFeedComment(@Body request: Request<Any>): Single<CommonResponse<List<com.torritra.models.feeds.CommentsItem>>>

    @GET("leaderboard/points")
    fun leaderBoardPoints(): Single<CommonArrayResponse>

    @GET("meetings")
    fun userMeetings(): Single<CommonResponse<Any>>

    @POST("meetings/status")
    fun meetingStatus(@Body request: Request<Any>): Single<CommonResponse<com.torritra.models.meeting.ListSchedule>>

    /** A page (from 1) of the user's meetings. */
    @GET("meetings/list")
    fun meetingList(@Query("page") page: Int): Single<CommonResponse<com.torritra.models.meeting.MeetingResponse>>

    /** The member's busy slots. */
    @GET("meetings/busy")
    fun meetingDetails(@Query("userId") userId: String): Single<CommonResponse<com.torritra.models.usermeeting.MeetingDetails>>

    /** Invites the member to a meeting. */
    @POST("meetings/invite")
    fun setMeeting(@Query("attendeeId") attendeeId: String, @Body request: Request<com.torritra.models.meeting.SetMeetingRequest>): Single<CommonResponse<Any>>

    @POST("meetings/join")
    fun joinMeeting(@Body request: Request<com.torritra.models.meeting.MeetingJoinRequest>): Single<CommonResponse<Any>>

    @POST("interactions")
    fun userInteraction(
        @Query("eventId") eventId: String,
        @Body request: Request<UserInteractionRequest>,
        @Query("type") type: String
    ): Single<CommonResponse<Any>>

    @POST("users/unblock")
    fun unblockUser(@Body request: Request<Any>): Single<CommonResponse<Int>>

    @GET("users/blocked")
    fun blockedUsers(): Single<CommonResponse<ArrayList<BlockedUsers>>>

    /** Answers the number of users blocked. */
    @POST("users/block")
    fun blockUser(@Body request: Request<Any>): Single<CommonResponse<Long>>

    @POST("users/report")
    fun reportUser(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("feedback")
    fun sendFeedback(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("app/update")
    fun checkAppUpdate(@Body request: Request<AppUpdateRequest>): Single<CommonResponse<AppUpdateResponse>>

    @POST("logout")
    fun logout(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("users/timezone")
    fun updateTimeZone(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("login")
    fun login(@Body request: Request<Any>): Single<CommonResponse<LoginResponse>>

    @POST("login/code")
    fun loginWithCode(@Body request: Request<Any>): Single<CommonResponse<LoginResponse>>

    @POST("login/password")
    fun setPassword(@Body request: Request<Any>): Single<CommonResponse<LoginResponse>>

    @POST("profile/options")
    fun profileOptions(
        @Body request: Request<Any>,
        @Query("eventId") eventId: String,
        @Query("listName") listName: String
    ): Single<CommonResponse<IndustryListResponse>>

    @POST("profile/update")
    fun updateProfile(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("profile/update")
    fun saveProfile(@Body request: Request<ProfileUpdateRequest>): Single<CommonResponse<ProfileSettingResponse>>

    /** The edit-profile form's settings as they stand; the answer is the profile as now kept. */
    @POST("profile/update")
    fun saveProfileSettings(@Body request: Request<ProfileSettingResponse>): Single<CommonResponse<ProfileSettingResponse>>

    @POST("profile")
    fun profile(@Body request: Request<UserProfileFieldsItem>): Single<CommonResponse<ProfileSettingResponse>>

    /** Sends a picked image's bytes; the answer names the file as the server keeps it. */
    @POST("upload")
    fun uploadImage(@Query("fileName") fileName: String, @Body file: okhttp3.RequestBody): Single<CommonResponse<com.torritra.models.image.UrlListsItem>>

    @POST("settings/web")
    fun webSettings(@Body request: Request<WebSettings>): Single<CommonResponse<WebSettings>>

    @POST("settings/web/update")
    fun updateSetting(@Body request: Request<WebSettings>): Single<CommonResponse<WebSettings>>

    @POST("bookmarks")
    fun bookmarks(@Body request: Request<BookmarkListRequest>): Single<CommonResponse<BookmarkListResponse>>

    @POST("bookmarks/add")
    fun addBookmark(
        @HeaderMap headers: Map<String, String>,
        @Body request: Request<ExhibitorListRequest>
    ): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>>

    @POST("bookmarks/remove")
    fun removeBookmark(
        @HeaderMap headers: Map<String, String>,
        @Body request: Request<ExhibitorListRequest>
    ): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>>

    @POST("briefcase/notes")
    fun notes(@Body request: Request<BriefcaseNoteRequest>): Single<CommonResponse<BriefcaseNoteResponse>>

    @POST("briefcase/action")
    fun fileAction(@Body request: Request<BriefcaseActionRequest>): Single<CommonResponse<BriefcaseActionResponse>>

    @POST("briefcase/download")
    fun downloadFile(@Body request: Request<BriefcaseActionRequest>): Single<CommonResponse<BriefcaseFileDownloadResponse>>

    /** A page (pageNumber from 0) of the files in the user's briefcase. */
    @POST("briefcase/files")
    fun briefcaseFiles(@Body request: Request<BriefcaseNoteRequest>): Single<CommonResponse<com.torritra.models.profile.BriefcaseFileResponse>>

    /** A file's bytes at the media address. */
    @retrofit2.http.GET
    fun media(@retrofit2.http.Url url: String): Single<okhttp3.ResponseBody>

    /** The data is kept as JSON: the scan-lead screen reads it back from its string form. */
    /** A page of the user's notifications (currentPage from 0) with the unread counts. */
    @POST("notifications")
    fun notifications(@Body request: Request<Any>): Single<CommonResponse<NotificationResponse>>

    @POST("notifications/read")
    fun markNotificationsRead(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("leads/scan")
    fun scanLead(@Body request: Request<Any>): Single<CommonResponse<JsonObject>>

    /** The user's one-to-one conversations, with their last message and unread count. */
    @GET("chats")
    fun chats(): Single<CommonResponse<ArrayList<com.torritra.models.chat.UserChat>>>

    /** The conversation of the id, or else the one with the target member, started when there is none; it is read from now. */
    @POST("chats/open")
    fun openChat(@Body request: Request<Any>): Single<CommonResponse<com.torritra.models.chat.UserChat>>

    /** Answers the number of conversations left. */
    @POST("chats/delete")
    fun deleteChat(@Body request: Request<Any>): Single<CommonResponse<Int>>

    /** A page (from 0) of the polls of a session, room or booth, with each poll's results. */
    @GET("polls")
    fun polls(@Query("type") type: String?, @Query("id") id: String?, @Query("page") page: Int): Single<CommonResponse<GetPollResponse>>

    /** Creates a poll, or copies the poll pollId when the action is the duplicate one. */
    @POST("polls")
    fun createPoll(@Body request: Request<Any>): Single<CommonResponse<Any>>

    /** A page (from 0, newest first) of the chat of a socket room ("session/42"...), with the user's own reactions. */
    @GET("chat/messages")
    fun chatMessages(@Query("room") room: String, @Query("userId") userId: String, @Query("page") page: Int): Single<CommonResponse<com.torritra.models.chat.ChatMessagesResponse>>
}
