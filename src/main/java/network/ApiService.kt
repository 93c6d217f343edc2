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

    @GET("qna/questions")
    fun qnaQuestions(): Single<CommonResponse<Any>>

    @GET("qna/votes")
    fun qnaVotes(): Single<CommonResponse<GetQnAVoteListResponse>>

    @POST("qna/answers")
    fun submitQnAAnswers(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @GET("survey/questions")
    fun surveyQuestions(): Single<CommonResponse<Any>>

    @POST("feeds")
    fun postFeed(@Body request: Request<Any>): Single<CommonResponse<Any>>

    @POST("feeds/poll/vote")
    fun votePoll(@Body request: Request<FeedRequest>): Single<CommonResponse<FeedsItem>>

    @GET("leaderboard/points")
    fun leaderBoardPoints(): Single<CommonArrayResponse>

    @GET("meetings")
    fun userMeetings(): Single<CommonResponse<Any>>

    @POST("meetings/status")
    fun meetingStatus(@Body request: Request<Any>): Single<CommonResponse<com.torritra.models.meeting.ListSchedule>>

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

    /** A page (from 0, newest first) of the chat of a socket room ("session/42"...), with the user's own reactions. */
    @GET("chat/messages")
    fun chatMessages(@Query("room") room: String, @Query("userId") userId: String, @Query("page") page: Int): Single<CommonResponse<com.torritra.models.chat.ChatMessagesResponse>>
}
