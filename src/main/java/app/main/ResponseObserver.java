/*
 * Turns the two server answers that MainActivity observes into saved preferences and on-screen
 * state. Each instance is bound to one activity and one mode. Type 0 handles the event state
 * answer, which rebuilds the bottom tabs, the reception tabs and the booth and people sub-tabs
 * from the mobile and web tab lists. Any other type hands the user navigate answer to
 * handleNavigateResponse, which saves partner, profile and role fields and drives the time zone,
 * survey, onboarding and app update steps. Both handlers write to public fields of the activity
 * (stateCallResponse, navigateResponse, profile, the tab lists, mobileTabsShown) and to the shared
 * AppPreferences store, and each reads what the other wrote. The answers may arrive in either
 * order, and the mobileTabsShown flag keeps the bottom tabs from being set up again once either
 * handler has shown them.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.adapters.ReceptionTabsAdapter;
import app.analytics.AnalyticsEventBuilder;
import app.callbacks.SponsorResultDispatcher;
import app.callbacks.HostActivity;
import app.callbacks.SurveyToggleListener;
import app.chat.databinding.MainBinding;
import app.clip.CommonUtils;
import app.utils.AppPreferences;
import app.utils.AppUtils;
import app.config.AppState;
import app.config.EventConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

import com.google.gson.Gson;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.di.Store;
import com.torritra.models.TabsModel;
import com.torritra.models.appupdate.AppUpdateRequest;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.common.Success;
import com.torritra.models.navigate.Look;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.navigate.Offer;
import com.torritra.models.navigate.PartnerDetails;
import com.torritra.models.navigate.Profile;
import com.torritra.models.statecall.EventDataItem;
import com.torritra.models.statecall.EventSettings;
import com.torritra.models.statecall.EventSubsectionsItem;
import com.torritra.models.statecall.MemberGroupItem;
import com.torritra.models.statecall.MobileTabItem;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.statecall.Timezone;
import com.torritra.models.statecall.WebTabItem;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.viewmodels.user.UserViewModel;

import com.torritra.agchemsummit2022.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Observer of CommonResponse values whose behaviour is fixed by the three constructor values. It
 * keeps no state of its own between calls; everything it learns goes into the activity's fields or
 * into AppPreferences, so repeated answers overwrite earlier ones there.
 */
public final class ResponseObserver implements Observer {
    /**
     * A value of 0 selects the state handler inside onChanged; every other value goes to
     * handleNavigateResponse.
     */
    public final int type;
    /**
     * Target of every write: both handlers read and assign its public fields directly and call its
     * view and navigation methods, so onChanged must run where touching the activity's views is
     * allowed.
     */
    public final MainActivity activity;
    /**
     * When true, the navigate path skips onboarding, the app update check and setLoading(false),
     * and the state path passes the answer's preview data to showPreview.
     */
    public final boolean isPreview;

    /**
     * Applies one navigate answer. An error answer only shows a snackbar. Otherwise the answer's
     * data is stored on activity.navigateResponse first, and every later step reads it back from
     * that field rather than from the local variable, so the assignment has to stay ahead of the
     * steps. The steps then save partner details, profile fields, role, time zone, industry,
     * offering, looking-for, interests and the 24-hour flag, set up the survey strip, and outside
     * preview mode may start onboarding and an app update check before clearing the loading state.
     */
    private final void handleNavigateResponse(Object response) {
        MainActivity activity = this.activity;
        boolean isPreview = this.isPreview;
        CommonResponse commonResponse = (CommonResponse) response;
        // A non-null error skips everything below, including the assignment to
        // activity.navigateResponse, so the navigate answer stored by an earlier call stays in
        // place.
        if (commonResponse.getError() == null) {
            Success info = commonResponse.getSuccess();
            // Filled only in the logged-in check near the end; it stays null when the profile or
            // its onboarding value is missing, and null then fails the YES comparison there.
            String onboardingState = null;
            NavigateCallResponse navigateResponse;
            if (info == null) {
                navigateResponse = null;
            } else {
                // Unchecked cast: the success data is taken to be a NavigateCallResponse, and data
                // of any other type throws ClassCastException here.
                navigateResponse = (NavigateCallResponse) info.getData();
            }
            // Stored even when null; the state handler tests this field before it shows the bottom
            // tabs, so this assignment also lets a later state answer finish the tab setup.
            activity.navigateResponse = navigateResponse;
            PartnerDetails details = navigateResponse == null ? null : navigateResponse.getPartnerDetails();
            // Stays empty unless the event time zone fallback further down replaces it with the
            // event zone description.
            String timeZoneDescription = "";
            // With partner details present, the partner id, booth name, booth logo path and up to
            // three integer flags are saved. Without them only BoothName is reset to an empty
            // string, and the other partner keys keep whatever an earlier answer saved.
            if (details != null) {
                AppPreferences prefs = AppPreferences.getInstance(activity);
                if (prefs != null) {
                    // Each value is read again through activity.navigateResponse instead of the
                    // local details object; both point at the same answer assigned just above.
                    NavigateCallResponse current = activity.navigateResponse;
                    PartnerDetails partnerDetails;
                    Integer eId;
                    int intValue;
                    if (current != null && (partnerDetails = current.getPartnerDetails()) != null
                            && (eId = partnerDetails.getEId()) != null) {
                        intValue = eId;
                    } else {
                        intValue = 0;
                    }
                    // A missing eId is saved as 0, so readers of PartnerId see the same value for
                    // a missing id and a real id of 0.
                    prefs.putInt("PartnerId", intValue);
                }
                AppPreferences prefs2 = AppPreferences.getInstance(activity);
                if (prefs2 != null) {
                    NavigateCallResponse current = activity.navigateResponse;
                    PartnerDetails partnerDetails;
                    String eName;
                    if (current != null && (partnerDetails = current.getPartnerDetails()) != null) {
                        eName = partnerDetails.getEName();
                    } else {
                        eName = null;
                    }
                    // BoothName and BOOTH_LOGO_PATH are written straight from the partner details,
                    // so a null name or image is passed to putString as null.
                    prefs2.putString("BoothName", eName);
                }
                AppPreferences prefs3 = AppPreferences.getInstance(activity);
                if (prefs3 != null) {
                    NavigateCallResponse current = activity.navigateResponse;
                    PartnerDetails partnerDetails;
                    String eProfileImg;
                    if (current != null && (partnerDetails = current.getPartnerDetails()) != null) {
                        eProfileImg = partnerDetails.getEProfileImg();
                    } else {
                        eProfileImg = null;
                    }
                    prefs3.putString("BOOTH_LOGO_PATH", eProfileImg);
                }
                NavigateCallResponse navigateResponse5 = activity.navigateResponse;
                PartnerDetails partnerDetails4;
                Integer premium;
                if (navigateResponse5 != null && (partnerDetails4 = navigateResponse5.getPartnerDetails()) != null) {
                    premium = partnerDetails4.isPremium();
                } else {
                    premium = null;
                }
                // The premium, analytics and manage-profile flags are each written only when the
                // answer carries them, so an answer that omits one keeps the value an earlier
                // answer saved. The inner fallback to 0 is not reached in practice because the
                // outer check already found the value on the same object.
                if (premium != null) {
                    AppPreferences prefs4 = AppPreferences.getInstance(activity);
                    if (prefs4 != null) {
                        NavigateCallResponse current = activity.navigateResponse;
                        PartnerDetails partnerDetails;
                        Integer isPremium;
                        int intValue;
                        if (current != null && (partnerDetails = current.getPartnerDetails()) != null
                                && (isPremium = partnerDetails.isPremium()) != null) {
                            intValue = isPremium;
                        } else {
                            intValue = 0;
                        }
                        prefs4.putInt("isPremium", intValue);
                    }
                }
                NavigateCallResponse navigateResponse7 = activity.navigateResponse;
                PartnerDetails partnerDetails6;
                Integer showAnalytics;
                if (navigateResponse7 != null && (partnerDetails6 = navigateResponse7.getPartnerDetails()) != null) {
                    showAnalytics = partnerDetails6.isShowAnalytics();
                } else {
                    showAnalytics = null;
                }
                if (showAnalytics != null) {
                    AppPreferences prefs5 = AppPreferences.getInstance(activity);
                    if (prefs5 != null) {
                        NavigateCallResponse current = activity.navigateResponse;
                        PartnerDetails partnerDetails;
                        Integer isShowAnalytics;
                        int intValue;
                        if (current != null && (partnerDetails = current.getPartnerDetails()) != null
                                && (isShowAnalytics = partnerDetails.isShowAnalytics()) != null) {
                            intValue = isShowAnalytics;
                        } else {
                            intValue = 0;
                        }
                        prefs5.putInt("isShowAnalytics", intValue);
                    }
                }
                NavigateCallResponse navigateResponse9 = activity.navigateResponse;
                PartnerDetails partnerDetails8;
                Integer manageProfile;
                if (navigateResponse9 != null && (partnerDetails8 = navigateResponse9.getPartnerDetails()) != null) {
                    manageProfile = partnerDetails8.isManageProfile();
                } else {
                    manageProfile = null;
                }
                if (manageProfile != null) {
                    AppPreferences prefs6 = AppPreferences.getInstance(activity);
                    if (prefs6 != null) {
                        NavigateCallResponse current = activity.navigateResponse;
                        PartnerDetails partnerDetails;
                        Integer isManageProfile;
                        int intValue;
                        if (current != null && (partnerDetails = current.getPartnerDetails()) != null
                                && (isManageProfile = partnerDetails.isManageProfile()) != null) {
                            intValue = isManageProfile;
                        } else {
                            intValue = 0;
                        }
                        prefs6.putInt("isManageProfile", intValue);
                    }
                }
            } else {
                // Inline lazy setup of the shared store: on first use it creates
                // AppPreferences.instance and binds it to a SharedPreferences file in mode 0
                // (MODE_PRIVATE) whose name joins a fixed prefix, the app_name string and
                // Store.appType. The same block appears before each direct use of
                // AppPreferences.instance in both handlers.
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences = AppPreferences.instance;
                    if (appPreferences != null) {
                        appPreferences.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences2 = AppPreferences.instance;
                if (appPreferences2 != null) {
                    // An empty string rather than a removed key, so readers of BoothName get ""
                    // for users with no partner details.
                    appPreferences2.putString("BoothName", "");
                }
            }
            NavigateCallResponse navigateResponse11 = activity.navigateResponse;
            // Profile fields are saved only when the answer carries a profile; otherwise
            // activity.profile keeps its previous value and none of these keys change.
            if ((navigateResponse11 == null ? null : navigateResponse11.getProfile()) != null) {
                NavigateCallResponse navigateResponse12 = activity.navigateResponse;
                activity.profile = navigateResponse12 == null ? null : navigateResponse12.getProfile();
                AppPreferences prefs7 = AppPreferences.getInstance(activity);
                if (prefs7 != null) {
                    // The key carries the event id, so event 42 writes NAVIGATE_NEW_DATA_42 and
                    // profiles of different events are stored apart. Gson serializes the whole
                    // profile to JSON; the empty Profile fallback only applies if activity.profile
                    // is null, which this branch has just ruled out.
                    String key = Intrinsics.stringPlus("NAVIGATE_NEW_DATA_", EventConfig.eventId);
                    Profile profile = activity.profile;
                    if (profile == null) {
                        profile = new Profile();
                    }
                    String json = new Gson().toJson(profile);
                    prefs7.putString(key, json);
                }
                AppPreferences prefs8 = AppPreferences.getInstance(activity);
                if (prefs8 != null) {
                    NavigateCallResponse current = activity.navigateResponse;
                    Profile profile2;
                    Integer timeFormat;
                    if (current != null && (profile2 = current.getProfile()) != null) {
                        timeFormat = profile2.getTimeFormat();
                    } else {
                        timeFormat = null;
                    }
                    // String.valueOf on a null Integer gives the text "null", so a missing time
                    // format is stored as "null" rather than an empty value, while 12 is stored as
                    // "12".
                    prefs8.putString("TIME_FORMAT_VALUE", String.valueOf(timeFormat));
                }
                AppPreferences prefs9 = AppPreferences.getInstance(activity);
                if (prefs9 != null) {
                    NavigateCallResponse current = activity.navigateResponse;
                    Profile profile3;
                    Integer speakerId;
                    if (current != null && (profile3 = current.getProfile()) != null) {
                        speakerId = profile3.getSpeaker_id();
                    } else {
                        speakerId = null;
                    }
                    // Same conversion as the time format: speaker id 8 is stored as "8" and a
                    // missing one as the text "null".
                    prefs9.putString("speaker_id", String.valueOf(speakerId));
                }
                NavigateCallResponse navigateResponse15 = activity.navigateResponse;
                Profile profile4;
                Integer hostId;
                if (navigateResponse15 != null && (profile4 = navigateResponse15.getProfile()) != null) {
                    hostId = profile4.getHost_id();
                } else {
                    hostId = null;
                }
                // HOST_ID is written only for a non-null, non-zero host id, so host_id 15 stores
                // 15 while 0 or a missing id leave the previously saved value untouched.
                if (hostId != null) {
                    NavigateCallResponse navigateResponse16 = activity.navigateResponse;
                    Profile profile5;
                    boolean isZeroHost;
                    if (navigateResponse16 != null && (profile5 = navigateResponse16.getProfile()) != null) {
                        isZeroHost = Intrinsics.areEqual(profile5.getHost_id(), 0);
                    } else {
                        isZeroHost = false;
                    }
                    if (!isZeroHost) {
                        AppPreferences prefs10 = AppPreferences.getInstance(activity);
                        if (prefs10 != null) {
                            NavigateCallResponse current = activity.navigateResponse;
                            Profile profile6;
                            Integer hostId1;
                            int intValue;
                            if (current != null && (profile6 = current.getProfile()) != null
                                    && (hostId1 = profile6.getHost_id()) != null) {
                                intValue = hostId1;
                            } else {
                                intValue = 0;
                            }
                            prefs10.putInt("HOST_ID", intValue);
                        }
                    }
                }
                AppPreferences prefs11 = AppPreferences.getInstance(activity);
                if (prefs11 != null) {
                    NavigateCallResponse current = activity.navigateResponse;
                    Profile profile7;
                    String qrCodeHash;
                    if (current != null && (profile7 = current.getProfile()) != null) {
                        qrCodeHash = profile7.getQrCodeHash();
                    } else {
                        qrCodeHash = null;
                    }
                    // Written whenever a profile exists, so a profile without a hash passes null
                    // to putString.
                    prefs11.putString("QR_CODE_HASH", qrCodeHash);
                }
            }
            NavigateCallResponse navigateResponse19 = activity.navigateResponse;
            // USER_ROLE always receives a value on a successful answer: the answer's role, or
            // ATTENDEE when the role is missing.
            if ((navigateResponse19 == null ? null : navigateResponse19.getUserRole()) != null) {
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences3 = AppPreferences.instance;
                    if (appPreferences3 != null) {
                        appPreferences3.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences4 = AppPreferences.instance;
                if (appPreferences4 != null) {
                    NavigateCallResponse navigateResponse20 = activity.navigateResponse;
                    appPreferences4.putString("USER_ROLE", navigateResponse20 == null ? null : navigateResponse20.getUserRole());
                }
            } else {
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences5 = AppPreferences.instance;
                    if (appPreferences5 != null) {
                        appPreferences5.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences6 = AppPreferences.instance;
                if (appPreferences6 != null) {
                    appPreferences6.putString("USER_ROLE", "ATTENDEE");
                }
            }
            NavigateCallResponse navigateResponse21 = activity.navigateResponse;
            Profile profile8;
            String timeZone;
            if (navigateResponse21 != null && (profile8 = navigateResponse21.getProfile()) != null) {
                timeZone = profile8.getTimeZone();
            } else {
                timeZone = null;
            }
            // Logged at error level with the tag navigationResponseT; a missing profile zone
            // prints as "null".
            Log.e("navigationResponseT", String.valueOf(timeZone));
            AppUtils appUtils = AppUtils.INSTANCE;
            // The time zone step runs only while no zone has been saved yet; once one is saved,
            // later answers go straight to the bottom tab step in the else branch.
            if (appUtils.getSavedTimezone(activity).length() == 0) {
                // tmv and tmvtemp are mutable holders handed to the TimeZoneChangeListener below.
                // Both start as the profile's zone, or the device zone when the profile has none.
                Ref.ObjectRef tmv = new Ref.ObjectRef<>();
                NavigateCallResponse navigateResponse22 = activity.navigateResponse;
                Profile profile9;
                String timeZone1;
                if (navigateResponse22 != null && (profile9 = navigateResponse22.getProfile()) != null) {
                    timeZone1 = profile9.getTimeZone();
                } else {
                    timeZone1 = null;
                }
                tmv.element = timeZone1 == null ? appUtils.getDeviceTimeZone() : timeZone1;
                Ref.ObjectRef tmvtemp = new Ref.ObjectRef<>();
                NavigateCallResponse navigateResponse23 = activity.navigateResponse;
                Profile profile10;
                String timeZone2;
                if (navigateResponse23 != null && (profile10 = navigateResponse23.getProfile()) != null) {
                    timeZone2 = profile10.getTimeZone();
                } else {
                    timeZone2 = null;
                }
                tmvtemp.element = timeZone2 == null ? appUtils.getDeviceTimeZone() : timeZone2;
                CharSequence text = (CharSequence) tmv.element;
                // A null profile zone was already replaced by the device zone, so this branch is
                // reached when the chosen text is empty, for example a profile zone of "". Name
                // and description then come from the state answer and both become empty strings
                // when that answer has not arrived yet.
                if (text == null || text.length() == 0) {
                    // No usable time zone: fall back to the event's time zone
                    StateCallResponse stateCallResponse = activity.stateCallResponse;
                    EventSettings eventSettings;
                    Timezone timezone;
                    String name;
                    if (stateCallResponse == null || (eventSettings = stateCallResponse.getEventSettings()) == null
                            || (timezone = eventSettings.getTimezone()) == null || (name = timezone.getName()) == null) {
                        name = "";
                    }
                    tmv.element = name;
                    StateCallResponse stateCallResponse2 = activity.stateCallResponse;
                    if (stateCallResponse2 != null) {
                        EventSettings eventSettings2 = stateCallResponse2.getEventSettings();
                        if (eventSettings2 != null) {
                            Timezone timezone2 = eventSettings2.getTimezone();
                            if (timezone2 != null) {
                                String description = timezone2.getDescription();
                                if (description != null) {
                                    timeZoneDescription = description;
                                }
                            }
                        }
                    }
                    tmvtemp.element = timeZoneDescription;
                    // Saved without asking the user, unlike the checkTimeZone branch, so the saved
                    // zone is no longer empty and later navigate answers skip this whole block.
                    appUtils.saveTimezone(activity, (String) tmv.element, timeZoneDescription);
                    // Tabs are shown here only if the state answer has already arrived with a
                    // non-empty mobile tab list; otherwise the state handler shows them once
                    // navigateResponse is set.
                    if (!activity.mobileTabsShown) {
                        StateCallResponse stateCallResponse3 = activity.stateCallResponse;
                        Collection mobileTab;
                        if (stateCallResponse3 == null) {
                            mobileTab = null;
                        } else {
                            mobileTab = stateCallResponse3.getMobileTab();
                        }
                        if (mobileTab != null && !mobileTab.isEmpty()) {
                            activity.mobileTabsShown = true;
                            activity.setUpBottomTabs();
                            activity.showMobileTabs(true);
                        }
                    }
                } else {
                    // With a usable zone the activity's checkTimeZone decides what happens next,
                    // given a listener built from both holders; this branch itself does not touch
                    // the bottom tabs.
                    activity.checkTimeZone(new TimeZoneChangeListener(tmvtemp, activity, tmv));
                }
            } else if (!activity.mobileTabsShown) {
                StateCallResponse stateCallResponse4 = activity.stateCallResponse;
                Collection mobileTab2;
                if (stateCallResponse4 == null) {
                    mobileTab2 = null;
                } else {
                    mobileTab2 = stateCallResponse4.getMobileTab();
                }
                if (mobileTab2 != null && !mobileTab2.isEmpty()) {
                    activity.mobileTabsShown = true;
                    activity.setUpBottomTabs();
                    activity.showMobileTabs(true);
                }
            }
            NavigateCallResponse navigateResponse24 = activity.navigateResponse;
            Profile profile11;
            String industry;
            if (navigateResponse24 != null && (profile11 = navigateResponse24.getProfile()) != null) {
                industry = profile11.getIndustry();
            } else {
                industry = null;
            }
            // INDUSTRY, OFFERING and LOOKING are written only for non-empty text, so an empty or
            // missing value keeps whatever an earlier answer saved under that key.
            if (industry != null && industry.length() != 0) {
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences7 = AppPreferences.instance;
                    if (appPreferences7 != null) {
                        appPreferences7.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences8 = AppPreferences.instance;
                if (appPreferences8 != null) {
                    NavigateCallResponse navigateResponse25 = activity.navigateResponse;
                    Profile profile12;
                    String industry1;
                    if (navigateResponse25 != null && (profile12 = navigateResponse25.getProfile()) != null) {
                        industry1 = profile12.getIndustry();
                    } else {
                        industry1 = null;
                    }
                    appPreferences8.putString("INDUSTRY", industry1);
                }
            }
            NavigateCallResponse navigateResponse26 = activity.navigateResponse;
            Profile profile13;
            Offer offer;
            String offering;
            if (navigateResponse26 != null && (profile13 = navigateResponse26.getProfile()) != null
                    && (offer = profile13.getOffer()) != null) {
                offering = offer.getOffering();
            } else {
                offering = null;
            }
            if (offering != null && offering.length() != 0) {
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences9 = AppPreferences.instance;
                    if (appPreferences9 != null) {
                        appPreferences9.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences10 = AppPreferences.instance;
                if (appPreferences10 != null) {
                    NavigateCallResponse navigateResponse27 = activity.navigateResponse;
                    Profile profile14;
                    Offer offer2;
                    String offering1;
                    if (navigateResponse27 != null && (profile14 = navigateResponse27.getProfile()) != null
                            && (offer2 = profile14.getOffer()) != null) {
                        offering1 = offer2.getOffering();
                    } else {
                        offering1 = null;
                    }
                    appPreferences10.putString("OFFERING", offering1);
                }
            }
            NavigateCallResponse navigateResponse28 = activity.navigateResponse;
            Profile profile15;
            Look look;
            String lookingFor;
            if (navigateResponse28 != null && (profile15 = navigateResponse28.getProfile()) != null
                    && (look = profile15.getLook()) != null) {
                lookingFor = look.getLookingFor();
            } else {
                lookingFor = null;
            }
            if (lookingFor != null && lookingFor.length() != 0) {
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences11 = AppPreferences.instance;
                    if (appPreferences11 != null) {
                        appPreferences11.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences12 = AppPreferences.instance;
                if (appPreferences12 != null) {
                    NavigateCallResponse navigateResponse29 = activity.navigateResponse;
                    Profile profile16;
                    Look look2;
                    String lookingFor1;
                    if (navigateResponse29 != null && (profile16 = navigateResponse29.getProfile()) != null
                            && (look2 = profile16.getLook()) != null) {
                        lookingFor1 = look2.getLookingFor();
                    } else {
                        lookingFor1 = null;
                    }
                    appPreferences12.putString("LOOKING", lookingFor1);
                }
            }
            NavigateCallResponse navigateResponse30 = activity.navigateResponse;
            Profile profile17;
            Collection intrests;
            if (navigateResponse30 != null && (profile17 = navigateResponse30.getProfile()) != null) {
                intrests = profile17.getIntrests();
            } else {
                intrests = null;
            }
            // The interest list is stored as a JSON array text made by Gson, e.g. the list Crops,
            // Soil becomes ["Crops","Soil"]; an empty or missing list leaves the earlier INTEREST
            // value in place.
            if (intrests != null && !intrests.isEmpty()) {
                Gson gson = new Gson();
                NavigateCallResponse navigateResponse31 = activity.navigateResponse;
                Profile profile18;
                List<String> intrests1;
                if (navigateResponse31 != null && (profile18 = navigateResponse31.getProfile()) != null) {
                    intrests1 = profile18.getIntrests();
                } else {
                    intrests1 = null;
                }
                String s3 = gson.toJson(intrests1);
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences();
                    AppPreferences appPreferences13 = AppPreferences.instance;
                    if (appPreferences13 != null) {
                        appPreferences13.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                    }
                }
                AppPreferences appPreferences14 = AppPreferences.instance;
                if (appPreferences14 != null) {
                    appPreferences14.putString("INTEREST", s3);
                }
            }
            AppPreferences prefs12 = AppPreferences.getInstance(activity);
            if (prefs12 != null) {
                // Written on every successful answer under a key carrying the event id: a time
                // format of 24 gives true, while 12, null or a missing profile give false.
                String k2 = Intrinsics.stringPlus("IS_24_HOUR_FORMAT_", EventConfig.eventId);
                NavigateCallResponse navigateResponse32 = activity.navigateResponse;
                Profile profile19;
                boolean is24Hour;
                if (navigateResponse32 != null && (profile19 = navigateResponse32.getProfile()) != null) {
                    is24Hour = Intrinsics.areEqual(profile19.getTimeFormat(), 24);
                } else {
                    is24Hour = false;
                }
                prefs12.putBoolean(k2, is24Hour);
            }
            // The survey icon, text and layout come from the activity's view binding and each is
            // null-checked before use below.
            CustomThemeImageView customThemeImageView = ((MainBinding) activity.getBinding()).surveyIcon;
            CustomThemeTextView customThemeTextView = ((MainBinding) activity.getBinding()).surveyText;
            CustomThemeLinearLayout customThemeLinearLayout = ((MainBinding) activity.getBinding()).surveyLayout;
            NavigateCallResponse navigateResponse33 = activity.navigateResponse;
            // The survey layout is shown (0 is View.VISIBLE) only when isGeneralSurveyVisible is
            // exactly TRUE; false or null hide it (8 is View.GONE).
            if (navigateResponse33 == null ? false
                    : Intrinsics.areEqual(navigateResponse33.isGeneralSurveyVisible(), Boolean.TRUE)) {
                if (customThemeLinearLayout != null) {
                    customThemeLinearLayout.setVisibility(0);
                }
            } else if (customThemeLinearLayout != null) {
                customThemeLinearLayout.setVisibility(8);
            }
            // Click listeners are attached on every successful answer, replacing the ones set by
            // the previous answer.
            if (customThemeImageView != null) {
                customThemeImageView.setOnClickListener(new SurveyToggleListener(customThemeTextView, customThemeLinearLayout, customThemeImageView));
            }
            if (customThemeTextView != null) {
                // The activity is cast to HostActivity for this listener; the cast throws
                // ClassCastException if MainActivity does not implement that interface.
                customThemeTextView.setOnClickListener(new com.google.android.exoplayer2.ui.ScreenClickListener((HostActivity) activity));
            }
            // Preview mode skips onboarding, the update check and setLoading(false) altogether.
            if (!isPreview) {
                NavigateCallResponse navigateResponse34 = activity.navigateResponse;
                Profile profile20;
                String onboardingDone;
                if (navigateResponse34 != null && (profile20 = navigateResponse34.getProfile()) != null) {
                    onboardingDone = profile20.getOnboardingDone();
                } else {
                    onboardingDone = null;
                }
                // Onboarding starts when it is not done yet ("NO" or missing)
                onboarding: {
                    // StringsKt.equals with false compares case-sensitively, so "no" counts as
                    // done. The labelled break skips the start only for a non-null value other
                    // than "NO", such as "YES".
                    if (!StringsKt.equals(onboardingDone, "NO", false)) {
                        NavigateCallResponse navigateResponse35 = activity.navigateResponse;
                        Profile profile21;
                        String onboardingDone2;
                        if (navigateResponse35 != null && (profile21 = navigateResponse35.getProfile()) != null) {
                            onboardingDone2 = profile21.getOnboardingDone();
                        } else {
                            onboardingDone2 = null;
                        }
                        if (onboardingDone2 != null) {
                            break onboarding;
                        }
                    }
                    NavigateCallResponse navigateResponse36 = activity.navigateResponse;
                    // Even when onboarding is not done, it starts only if showOnboarding is
                    // exactly TRUE.
                    if (navigateResponse36 == null ? false
                            : Intrinsics.areEqual(navigateResponse36.getShowOnboarding(), Boolean.TRUE)) {
                        AppPreferences prefs13 = AppPreferences.getInstance(activity);
                        if (prefs13 != null) {
                            // Recorded before launching; the state handler reads
                            // IS_ONBOARD_STARTED and skips checkOnboarding while it is true.
                            prefs13.putBoolean("IS_ONBOARD_STARTED", true);
                        }
                        // An analytics event named start onboarding is logged with empty Bundle
                        // and JSON extras just before the launch.
                        new AnalyticsEventBuilder(11).logEvent(activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "start onboarding", "MainActivity", new Bundle(), new JSONObject());
                        // The result returns to the activity under onboardingRequestCode through
                        // the standard onActivityResult path.
                        activity.startActivityForResult(new Intent(activity.getApplicationContext(), OnBoardingActivity.class), activity.onboardingRequestCode);
                    }
                }
                AppPreferences prefs14 = AppPreferences.getInstance(activity);
                // The update check needs a logged-in user whose onboarding value equals the
                // YES_CAPS string, compared ignoring case, so "yes" and "YES" both pass.
                if (prefs14 != null && prefs14.getBoolean("IsLoggedIn", false)) {
                    NavigateCallResponse loginResponse = activity.navigateResponse;
                    if (loginResponse != null) {
                        Profile profile22 = loginResponse.getProfile();
                        if (profile22 != null) {
                            onboardingState = profile22.getOnboardingDone();
                        }
                    }
                    if (StringsKt.equals(onboardingState, activity.getString(com.torritra.agchemsummit2022.R.string.YES_CAPS), true)) {
                        // Skipped while AppState.isReady is true.
                        if (!AppState.isReady) {
                            // Observers are registered on the view model's LiveData before the
                            // request is sent, so the update answer and any error reach a
                            // receiver; both are bound to the activity's lifecycle.
                            activity.getUserViewModel().appUpdateResponse.observe(activity, new AppUpdateObserver(activity, 1));
                            activity.getUserViewModel().errorResponse.observe(activity, SponsorResultDispatcher.MAIN_ERROR_HANDLER);
                            // For a MULTI app type the request carries no event id; for any other
                            // type it carries EventConfig.eventId.
                            boolean isMultiEvent = Intrinsics.areEqual(Store.appType, Store.EventType.MULTI.name());
                            AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
                            appUpdateRequest.setAppVersion("1.0.0");
                            appUpdateRequest.setDeviceType("ANDROID");
                            if (!isMultiEvent) {
                                appUpdateRequest.setEventId(EventConfig.eventId);
                            }
                            // organiserId is kept as text and parsed here; non-numeric text throws
                            // NumberFormatException, which nothing in this method catches.
                            appUpdateRequest.setOrganiserId(Integer.parseInt(EventConfig.organiserId));
                            // The request is wrapped twice, first in a Payload and then in a
                            // Request, before it goes to the view model.
                            Payload payload = new Payload<>(appUpdateRequest);
                            Request request = new Request<>(payload);
                            UserViewModel userViewModel = activity.getUserViewModel();
                            // The keyboard is hidden just before the request is sent.
                            CommonUtils.hideKeyboard(activity);
                            userViewModel.checkAppUpdate(request);
                        }
                    }
                }
                // Clears the loading state after the answer is processed, whether or not
                // onboarding or the update check started.
                activity.setLoading(false);
            }
        } else {
            // The server's message is shown, or the generic SOMETHING_WENT_WRONG string when it is
            // null, for 3000 ms over the window's decor view; no activity fields or preferences
            // change on this path.
            String message2 = commonResponse.getError().getMessage();
            AppUtils appUtils = AppUtils.INSTANCE;
            if (message2 == null) {
                message2 = activity.getString(com.torritra.agchemsummit2022.R.string.SOMETHING_WENT_WRONG);
            }
            appUtils.showSnackbar(activity, message2, (ViewGroup) activity.getWindow().getDecorView(), 3000);
        }
    }

    /**
     * Called with each new value of the observed data. Both branches cast the value to
     * CommonResponse, so a value of another type throws ClassCastException before any work is
     * done.
     */
    @Override
    public final void onChanged(Object response) {
        // type 0 handles the state call response, any other type the navigate response
        switch (type) {
            case 0:
                {
                    MainActivity activity = this.activity;
                    boolean isPreview = this.isPreview;
                    CommonResponse commonResponse = (CommonResponse) response;
                    // Reset before the answer is even checked: ON_SITE_GROUPS, the activity's tab
                    // lists and the three per-event tab visibility flags are cleared, so an error
                    // answer or an answer for another event leaves empty tabs instead of stale
                    // ones.
                    AppPreferences prefs = AppPreferences.getInstance(activity);
                    if (prefs != null) {
                        prefs.putString("ON_SITE_GROUPS", "");
                    }
                    activity.mobileTabs.clear();
                    activity.receptionFragmentArray.clear();
                    activity.virtualBoothLabels.clear();
                    // virtualBoothEventSubsection is the only list here that may be null, so it is
                    // null-checked both when cleared and when filled further down.
                    if (activity.virtualBoothEventSubsection != null) activity.virtualBoothEventSubsection.clear();
                    activity.tabTypes.clear();
                    activity.tabLabels.clear();
                    activity.tabFilters.clear();
                    AppPreferences prefs2 = AppPreferences.getInstance(activity);
                    if (prefs2 != null) {
                        // The flag keys join name and id with no separator, so event 42 gives
                        // SPEAKERS_TAB_VISIBILITY42; the same holds for the attendees and booths
                        // flags.
                        prefs2.putBoolean(Intrinsics.stringPlus("SPEAKERS_TAB_VISIBILITY", EventConfig.eventId), false);
                    }
                    AppPreferences prefs3 = AppPreferences.getInstance(activity);
                    if (prefs3 != null) {
                        prefs3.putBoolean(Intrinsics.stringPlus("ATTENDEES_TAB_VISIBILITY", EventConfig.eventId), false);
                    }
                    AppPreferences prefs4 = AppPreferences.getInstance(activity);
                    if (prefs4 != null) {
                        prefs4.putBoolean(Intrinsics.stringPlus("BOOTHS_TAB_VISIBILITY", EventConfig.eventId), false);
                    }
                    if (commonResponse.getError() == null) {
                        Success info = commonResponse.getSuccess();
                        StateCallResponse stateResponse;
                        if (info == null) {
                            stateResponse = null;
                        } else {
                            stateResponse = (StateCallResponse) info.getData();
                        }
                        // Stored before the event id check, so even an answer for another event
                        // replaces activity.stateCallResponse, which the navigate handler reads
                        // for its tab and time zone steps.
                        activity.stateCallResponse = stateResponse;
                        // Everything below runs only when the answer's event id equals
                        // EventConfig.eventId; otherwise nothing more happens and the lists stay
                        // as cleared above.
                        if (stateResponse != null && Intrinsics.areEqual(stateResponse.getEventId(), EventConfig.eventId)) {
                            StateCallResponse stateCallResponse2 = activity.stateCallResponse;
                            List<MemberGroupItem> memberGroup;
                            if (stateCallResponse2 == null) {
                                memberGroup = null;
                            } else {
                                memberGroup = stateCallResponse2.getMemberGroup();
                            }
                            AppPreferences prefs5 = AppPreferences.getInstance(activity);
                            if (prefs5 != null) {
                                StateCallResponse stateCallResponse3 = activity.stateCallResponse;
                                prefs5.putString("EVENT_NAME", stateCallResponse3 == null ? null : stateCallResponse3.getEventName());
                            }
                            AppPreferences prefs6 = AppPreferences.getInstance(activity);
                            if (prefs6 != null) {
                                StateCallResponse stateCallResponse4 = activity.stateCallResponse;
                                EventSettings eventSettings;
                                Integer poweredBy;
                                int intValue;
                                if (stateCallResponse4 != null && (eventSettings = stateCallResponse4.getEventSettings()) != null
                                        && (poweredBy = eventSettings.isPoweredBy()) != null) {
                                    intValue = poweredBy;
                                } else {
                                    intValue = 1;
                                }
                                // isPoweredBy defaults to 1, so a missing setting turns branding
                                // on; any other value, such as 0, turns it off.
                                prefs6.putBoolean("IS_TORRITRA_BRANDING_ON", intValue == 1);
                            }
                            AppPreferences prefs7 = AppPreferences.getInstance(activity);
                            if (prefs7 != null) {
                                StateCallResponse stateCallResponse5 = activity.stateCallResponse;
                                EventSettings eventSettings;
                                Integer enableEventLogoInNavigation;
                                int intValue;
                                if (stateCallResponse5 != null && (eventSettings = stateCallResponse5.getEventSettings()) != null
                                        && (enableEventLogoInNavigation = eventSettings.getEnableEventLogoInNavigation())
                                        != null) {
                                    intValue = enableEventLogoInNavigation;
                                } else {
                                    intValue = 0;
                                }
                                // The navigation logo flag defaults to 0, so it is on only when
                                // the setting is exactly 1.
                                prefs7.putBoolean("ENABLE_EVENT_LOGO_IN_NAV", intValue == 1);
                            }
                            StateCallResponse stateCallResponse6 = activity.stateCallResponse;
                            List<EventDataItem> eventData;
                            int size;
                            if (stateCallResponse6 != null && (eventData = stateCallResponse6.getEventData()) != null) {
                                size = eventData.size();
                            } else {
                                size = 0;
                            }
                            // With no event data at all, EVENT_LOGO_IN_NAV is cleared to an empty
                            // string in the else branch.
                            if (size > 0) {
                                // The logo is the image of the single event data item at position "1"
                                StateCallResponse stateCallResponse7 = activity.stateCallResponse;
                                String imgFileName = "";
                                if (stateCallResponse7 != null) {
                                    List<EventDataItem> eventDataItems = stateCallResponse7.getEventData();
                                    if (eventDataItems != null) {
                                        // An item matches when its image name is non-empty and its
                                        // position is "1". A second match resets the result to
                                        // null and stops, so a.png at "1" with b.png at "2" gives
                                        // a.png, while two items at "1" give an empty logo name.
                                        Iterator<EventDataItem> it = eventDataItems.iterator();
                                        EventDataItem logoItem = null;
                                        boolean found = false;
                                        while (it.hasNext()) {
                                            EventDataItem eventDataItem = it.next();
                                            String fileName;
                                            if (eventDataItem == null) {
                                                fileName = null;
                                            } else {
                                                fileName = eventDataItem.getImgFileName();
                                            }
                                            boolean matches;
                                            if (fileName != null && fileName.length() != 0) {
                                                String position;
                                                if (eventDataItem == null || (position = eventDataItem.getPosition()) == null) {
                                                    position = "";
                                                }
                                                matches = Intrinsics.areEqual(position, "1");
                                            } else {
                                                matches = false;
                                            }
                                            if (!matches) {
                                                continue;
                                            }
                                            if (found) {
                                                logoItem = null;
                                                break;
                                            }
                                            logoItem = eventDataItem;
                                            found = true;
                                        }
                                        String logoFileName = logoItem == null ? null : logoItem.getImgFileName();
                                        if (logoFileName != null) {
                                            imgFileName = logoFileName;
                                        }
                                    }
                                }
                                if (AppPreferences.instance == null) {
                                    AppPreferences.instance = new AppPreferences();
                                    AppPreferences appPreferences = AppPreferences.instance;
                                    if (appPreferences != null) {
                                        appPreferences.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                    }
                                }
                                AppPreferences appPreferences1 = AppPreferences.instance;
                                if (appPreferences1 != null) {
                                    appPreferences1.putString("EVENT_LOGO_IN_NAV", imgFileName);
                                }
                            } else {
                                AppPreferences prefs9 = AppPreferences.getInstance(activity);
                                if (prefs9 != null) {
                                    prefs9.putString("EVENT_LOGO_IN_NAV", "");
                                }
                            }
                            // Runs after both logo preferences above have been written.
                            activity.updateEventLogo();
                            // Only groups whose attendance type, lowercased with Locale.ROOT,
                            // contains on_site are kept, so ON_SITE_VIP matches and VIRTUAL does
                            // not; null groups or types are dropped.
                            if (memberGroup != null && !memberGroup.isEmpty()) {
                                StringBuilder sb = new StringBuilder("");
                                ArrayList arrayList5 = new ArrayList<>();
                                Iterator<MemberGroupItem> groupIterator = memberGroup.iterator();
                                while (groupIterator.hasNext()) {
                                    MemberGroupItem memberGroupItem = groupIterator.next();
                                    String attendanceType;
                                    boolean isOnSite;
                                    if (memberGroupItem != null && (attendanceType = memberGroupItem.getAttendanceType()) != null) {
                                        String lowerCase = attendanceType.toLowerCase(Locale.ROOT);
                                        isOnSite = StringsKt.contains(lowerCase, "on_site", false);
                                    } else {
                                        isOnSite = false;
                                    }
                                    if (isOnSite) {
                                        arrayList5.add(memberGroupItem);
                                    }
                                }
                                // joinTo appends the kept groups to sb separated by commas, with
                                // no prefix or suffix and no limit (-1), each turned to text by
                                // MemberGroupFormatter; with no match sb stays empty and
                                // ON_SITE_GROUPS is saved as "".
                                kotlin.collections.CollectionsKt.joinTo(arrayList5, sb, ",", "", "", -1, "...", MemberGroupFormatter.INSTANCE);
                                if (AppPreferences.instance == null) {
                                    AppPreferences.instance = new AppPreferences();
                                    AppPreferences appPreferences = AppPreferences.instance;
                                    if (appPreferences != null) {
                                        appPreferences.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                    }
                                }
                                AppPreferences appPreferences2 = AppPreferences.instance;
                                if (appPreferences2 != null) {
                                    appPreferences2.putString("ON_SITE_GROUPS", sb.toString());
                                }
                            } else {
                                if (AppPreferences.instance == null) {
                                    AppPreferences.instance = new AppPreferences();
                                    AppPreferences appPreferences3 = AppPreferences.instance;
                                    if (appPreferences3 != null) {
                                        appPreferences3.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                    }
                                }
                                AppPreferences appPreferences4 = AppPreferences.instance;
                                if (appPreferences4 != null) {
                                    appPreferences4.putString("ON_SITE_GROUPS", "");
                                }
                            }
                            StateCallResponse stateCallResponse8 = activity.stateCallResponse;
                            // IS_PHYSICAL_MEET is true only for the text "1"; null, "0" or
                            // anything else give false.
                            boolean isPhysicalMeet = Intrinsics.areEqual(stateCallResponse8 == null ? null : stateCallResponse8.isPhysicalMeet(), "1");
                            AppPreferences prefs10 = AppPreferences.getInstance(activity);
                            if (prefs10 != null) {
                                prefs10.putBoolean("IS_PHYSICAL_MEET", isPhysicalMeet);
                            }
                            StateCallResponse stateCallResponse9 = activity.stateCallResponse;
                            // Passes activity.profile as set by the last navigate answer; if no
                            // navigate answer has been applied yet, whatever value the field
                            // already holds is used.
                            boolean showQrCode = activity.isShowQrCode(stateCallResponse9 == null ? null : stateCallResponse9.getMemberGroup(), activity.profile);
                            AppPreferences prefs11 = AppPreferences.getInstance(activity);
                            if (prefs11 != null) {
                                prefs11.putBoolean("IS_SHOW_QR_CODE", showQrCode);
                            }
                            // The drawer refresh runs after event name, branding, logo, groups and
                            // QR flag are saved.
                            activity.updateNavigationDrawer();
                            StateCallResponse stateCallResponse10 = activity.stateCallResponse;
                            EventSettings eventSettings3;
                            String showEventDate;
                            if (stateCallResponse10 == null || (eventSettings3 = stateCallResponse10.getEventSettings()) == null
                                    || (showEventDate = eventSettings3.isShowEventDate()) == null) {
                                showEventDate = "1";
                            }
                            // showEventDate is assigned and tested in one expression; a missing
                            // setting defaults to "1", so the date row is shown unless the setting
                            // says otherwise.
                            if (activity.showEventDate = Intrinsics.areEqual(showEventDate, "1")) {
                                ((MainBinding) activity.getBinding()).eventDateLayout.setVisibility(0);
                            } else {
                                ((MainBinding) activity.getBinding()).eventDateLayout.setVisibility(8);
                            }
                            StateCallResponse stateCallResponse11 = activity.stateCallResponse;
                            Collection mobileTabs;
                            if (stateCallResponse11 == null) {
                                mobileTabs = null;
                            } else {
                                mobileTabs = stateCallResponse11.getMobileTab();
                            }
                            // Builds the bottom tab list. Each server item is matched by its
                            // section name to a template in tabsMap; names without a template add
                            // no tab, though MEETINGS and AGENDA titles are still saved below.
                            if (mobileTabs != null && !mobileTabs.isEmpty()) {
                                StateCallResponse stateCallResponse12 = activity.stateCallResponse;
                                List<MobileTabItem> mobileTab;
                                Iterable indices;
                                if (stateCallResponse12 != null && (mobileTab = stateCallResponse12.getMobileTab()) != null) {
                                    indices = kotlin.collections.CollectionsKt.getIndices(mobileTab);
                                } else {
                                    indices = null;
                                }
                                // Loops over indices and reads the list again from
                                // activity.stateCallResponse on each pass instead of keeping a
                                // local reference.
                                for (Iterator indexIterator = (indices == null ? java.util.Collections.emptyList() : indices)
                                        .iterator(); indexIterator.hasNext();) {
                                    Number number = (Number) indexIterator.next();
                                    int intValue = number.intValue();
                                    StateCallResponse stateCallResponse13 = activity.stateCallResponse;
                                    List<MobileTabItem> mobileTab3;
                                    MobileTabItem mobileTabItem;
                                    if (stateCallResponse13 != null && (mobileTab3 = stateCallResponse13.getMobileTab()) != null) {
                                        mobileTabItem = mobileTab3.get(intValue);
                                    } else {
                                        mobileTabItem = null;
                                    }
                                    String eventSectionMetaName;
                                    if (mobileTabItem == null || (eventSectionMetaName = mobileTabItem.getEventSectionMetaName()) == null) {
                                        eventSectionMetaName = "";
                                    }
                                    String tabId;
                                    if (mobileTabItem == null) {
                                        tabId = null;
                                    } else {
                                        tabId = mobileTabItem.getEventSectionMetaId();
                                    }
                                    // The tab id falls back from the section meta id to the
                                    // integrated app id, then to "0"; meta id null and app id "17"
                                    // give 17. Non-numeric text makes Integer.parseInt throw
                                    // NumberFormatException, which is not caught here.
                                    if (tabId == null) {
                                        if (mobileTabItem != null) {
                                            tabId = mobileTabItem.getIntegratedAppId();
                                            if (tabId == null) {
                                                tabId = "0";
                                            }
                                        } else {
                                            tabId = "0";
                                        }
                                    }
                                    int parseInt = Integer.parseInt(tabId);
                                    if (activity.tabsMap.containsKey(eventSectionMetaName)) {
                                        TabsModel s = kotlin.collections.MapsKt.getValue(activity.tabsMap, eventSectionMetaName);
                                        // A new TabsModel is built from the template's name and
                                        // fragment, so the setters below change only the new model
                                        // and leave the tabsMap entry as it was.
                                        TabsModel tabsModel = new TabsModel(s.getTabName(), s.getTabFragment());
                                        tabsModel.setTabId(parseInt);
                                        tabsModel.setTabOrignalName(eventSectionMetaName);
                                        String label;
                                        if (mobileTabItem == null) {
                                            label = null;
                                        } else {
                                            label = mobileTabItem.getLabel();
                                        }
                                        // Label and icon replace the template values only when
                                        // non-empty; the embed code is always set, with "" when
                                        // missing.
                                        if (label != null && label.length() != 0) {
                                            String label2;
                                            if (mobileTabItem == null || (label2 = mobileTabItem.getLabel()) == null) {
                                                label2 = "";
                                            }
                                            tabsModel.setTabName(label2);
                                        }
                                        String svgIcon;
                                        if (mobileTabItem == null) {
                                            svgIcon = null;
                                        } else {
                                            svgIcon = mobileTabItem.getSvgIcon();
                                        }
                                        if (svgIcon != null && svgIcon.length() != 0) {
                                            String svgIcon2;
                                            if (mobileTabItem == null || (svgIcon2 = mobileTabItem.getSvgIcon()) == null) {
                                                svgIcon2 = "";
                                            }
                                            tabsModel.setIconSvg(svgIcon2);
                                        }
                                        String embedCode;
                                        if (mobileTabItem == null || (embedCode = mobileTabItem.getEmbedCode()) == null) {
                                            embedCode = "";
                                        }
                                        tabsModel.setEmbedCode(embedCode);
                                        // MEETINGS never becomes a bottom tab. HAPPENING_NOW also
                                        // needs isHappeningNowVisible(false), and every other
                                        // visible tab is appended in server order.
                                        boolean visible = activity.isVisibleToUser(mobileTabItem == null ? null : mobileTabItem.getVisibleTo(), activity.profile);
                                        if (visible && !Intrinsics.areEqual(mobileTabItem == null ? null : mobileTabItem.getEventSectionMetaName(),
                                                "MEETINGS")) {
                                            if (Intrinsics.areEqual(mobileTabItem == null ? null : mobileTabItem.getEventSectionMetaName(),
                                                    "HAPPENING_NOW")) {
                                                if (activity.isHappeningNowVisible(false) && visible) {
                                                    activity.mobileTabs.add(tabsModel);
                                                }
                                            } else if (visible) {
                                                activity.mobileTabs.add(tabsModel);
                                            }
                                        }
                                        // The last-element test is by identity, so a hidden tab
                                        // that matches fragmentToShow leaves fragmentToShowIndex
                                        // and isFragmentInMobileTabs as they were.
                                        String fragmentToShow = activity.fragmentToShow;
                                        if (fragmentToShow != null && fragmentToShow.equals(tabsModel.getTabOrignalName())
                                                && !activity.mobileTabs.isEmpty() && activity.mobileTabs.get(activity.mobileTabs.size() - 1) == tabsModel) {
                                            // size() - 1 is the position of the entry appended
                                            // just above, when it was added. isFragmentInMobileTabs
                                            // tells the later open step to use the bottom tabs
                                            // rather than the reception list.
                                            activity.fragmentToShowIndex = activity.mobileTabs.size() - 1;
                                            activity.isFragmentInMobileTabs = true;
                                        }
                                    }
                                    // Reaching this branch means mobileTabItem is non-null, since
                                    // a null item gives a null name; the title is saved even when
                                    // the name has no template or the tab is hidden.
                                    if (Intrinsics.areEqual(mobileTabItem == null ? null : mobileTabItem.getEventSectionMetaName(), "MEETINGS")) {
                                        if (AppPreferences.instance == null) {
                                            AppPreferences.instance = new AppPreferences();
                                            AppPreferences appPreferences5 = AppPreferences.instance;
                                            if (appPreferences5 != null) {
                                                appPreferences5.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                            }
                                        }
                                        AppPreferences appPreferences6 = AppPreferences.instance;
                                        if (appPreferences6 != null) {
                                            appPreferences6.putString("MEETING_TAB_TITLE", mobileTabItem.getLabel());
                                        }
                                    }
                                    // The AGENDA label goes to SCHEDULE_TAB_TITLE under the same
                                    // rules as the meetings title.
                                    if (Intrinsics.areEqual(mobileTabItem == null ? null : mobileTabItem.getEventSectionMetaName(), "AGENDA")) {
                                        if (AppPreferences.instance == null) {
                                            AppPreferences.instance = new AppPreferences();
                                            AppPreferences appPreferences7 = AppPreferences.instance;
                                            if (appPreferences7 != null) {
                                                appPreferences7.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                            }
                                        }
                                        AppPreferences appPreferences8 = AppPreferences.instance;
                                        if (appPreferences8 != null) {
                                            appPreferences8.putString("SCHEDULE_TAB_TITLE", mobileTabItem.getLabel());
                                        }
                                    }
                                }
                            }
                            StateCallResponse stateCallResponse14 = activity.stateCallResponse;
                            Collection webTabs;
                            if (stateCallResponse14 == null) {
                                webTabs = null;
                            } else {
                                webTabs = stateCallResponse14.getWebTab();
                            }
                            // Builds the reception tabs from the web tab list, then handles the
                            // VIRTUAL_BOOTH and PEOPLE sub-tabs and the title keys. The adapter
                            // setup, the pending tab open and onReceptionTabsLoaded all sit inside
                            // this block, so an answer without web tabs reaches none of them.
                            if (webTabs != null && !webTabs.isEmpty()) {
                                StateCallResponse stateCallResponse15 = activity.stateCallResponse;
                                List<WebTabItem> webTab;
                                Iterable indices;
                                if (stateCallResponse15 != null && (webTab = stateCallResponse15.getWebTab()) != null) {
                                    indices = kotlin.collections.CollectionsKt.getIndices(webTab);
                                } else {
                                    indices = null;
                                }
                                for (Iterator indexIterator = (indices == null ? java.util.Collections.emptyList() : indices)
                                        .iterator(); indexIterator.hasNext();) {
                                    Number number2 = (Number) indexIterator.next();
                                    int intValue2 = number2.intValue();
                                    StateCallResponse stateCallResponse16 = activity.stateCallResponse;
                                    List<WebTabItem> webTab3;
                                    WebTabItem webTabItem;
                                    if (stateCallResponse16 != null && (webTab3 = stateCallResponse16.getWebTab()) != null) {
                                        webTabItem = webTab3.get(intValue2);
                                    } else {
                                        webTabItem = null;
                                    }
                                    String eventSectionMetaName2;
                                    if (webTabItem == null || (eventSectionMetaName2 = webTabItem.getEventSectionMetaName()) == null) {
                                        eventSectionMetaName2 = "";
                                    }
                                    String tabId;
                                    if (webTabItem == null) {
                                        tabId = null;
                                    } else {
                                        tabId = webTabItem.getEventSectionMetaId();
                                    }
                                    if (tabId == null) {
                                        if (webTabItem != null) {
                                            tabId = webTabItem.getIntegratedAppId();
                                            if (tabId == null) {
                                                tabId = "0";
                                            }
                                        } else {
                                            tabId = "0";
                                        }
                                    }
                                    // Same id fallback and parsing rule as in the mobile tab loop.
                                    int parseInt2 = Integer.parseInt(tabId);
                                    // The labelled block lets any failed condition leave with
                                    // break addTab while the sub-tab and title steps after it
                                    // still run for this item.
                                    addTab: {
                                        if (activity.tabsMap.containsKey(eventSectionMetaName2)) {
                                            TabsModel s2 = kotlin.collections.MapsKt.getValue(activity.tabsMap, eventSectionMetaName2);
                                            TabsModel tabsModel2 = new TabsModel(s2.getTabName(), s2.getTabFragment());
                                            tabsModel2.setTabId(parseInt2);
                                            tabsModel2.setTabOrignalName(eventSectionMetaName2);
                                            String label3;
                                            if (webTabItem == null) {
                                                label3 = null;
                                            } else {
                                                label3 = webTabItem.getLabel();
                                            }
                                            if (label3 != null && label3.length() != 0) {
                                                String label4;
                                                if (webTabItem == null || (label4 = webTabItem.getLabel()) == null) {
                                                    label4 = "";
                                                }
                                                tabsModel2.setTabName(label4);
                                            }
                                            String svgIcon3;
                                            if (webTabItem == null) {
                                                svgIcon3 = null;
                                            } else {
                                                svgIcon3 = webTabItem.getSvgIcon();
                                            }
                                            if (svgIcon3 != null && svgIcon3.length() != 0) {
                                                String svgIcon4;
                                                if (webTabItem == null || (svgIcon4 = webTabItem.getSvgIcon()) == null) {
                                                    svgIcon4 = "";
                                                }
                                                tabsModel2.setIconSvg(svgIcon4);
                                            }
                                            String embedCode2;
                                            if (webTabItem == null || (embedCode2 = webTabItem.getEmbedCode()) == null) {
                                                embedCode2 = "";
                                            }
                                            tabsModel2.setEmbedCode(embedCode2);
                                            // Visibility starts from isVisibleToUser and MEETINGS
                                            // is then forced hidden, so it joins neither the
                                            // bottom tabs nor the reception list.
                                            boolean z5 = activity.isVisibleToUser(webTabItem == null ? null : webTabItem.getVisibleTo(), activity.profile);
                                            if (z5 && Intrinsics.areEqual(webTabItem == null ? null : webTabItem.getEventSectionMetaName(),
                                                    "MEETINGS")) {
                                                z5 = false;
                                            }
                                            StateCallResponse stateCallResponse17 = activity.stateCallResponse;
                                            // IS_HYBRID and IS_ON_SITE are computed and saved for
                                            // every web tab with a template; neither value depends
                                            // on the tab, so each write repeats the same values.
                                            boolean isHybrid = Intrinsics.areEqual(stateCallResponse17 == null ? null : stateCallResponse17.getEventType(), "HYBRID");
                                            StateCallResponse stateCallResponse18 = activity.stateCallResponse;
                                            boolean isOnSite = activity.isOnSiteMember(stateCallResponse18 == null ? null : stateCallResponse18.getMemberGroup());
                                            AppPreferences prefs12 = AppPreferences.getInstance(activity);
                                            if (prefs12 != null) {
                                                prefs12.putBoolean("IS_HYBRID", isHybrid);
                                            }
                                            AppPreferences prefs13 = AppPreferences.getInstance(activity);
                                            if (prefs13 != null) {
                                                prefs13.putBoolean("IS_ON_SITE", isOnSite);
                                            }
                                            // Only items with mobileview 0 and isVisible 1 go on.
                                            // A missing isVisible defaults to "0", which stops the
                                            // item, and non-numeric text in either field throws
                                            // NumberFormatException.
                                            String mobileview;
                                            if (webTabItem == null || (mobileview = webTabItem.isMobileview()) == null) {
                                                mobileview = "0";
                                            }
                                            if (Integer.parseInt(mobileview) == 0) {
                                                String isVisible;
                                                if (webTabItem == null || (isVisible = webTabItem.isVisible()) == null) {
                                                    isVisible = "0";
                                                }
                                                if (Integer.parseInt(isVisible) == 1) {
                                                    // Hidden or scan-leads tabs only pass for bravano at hybrid events
                                                    if (!z5 || Intrinsics.areEqual(tabsModel2.getTabName(), "Scan Leads")) {
                                                        if (!isHybrid) {
                                                            break addTab;
                                                        }
                                                        // A hidden or Scan Leads item passes this gate only
                                                        // at a HYBRID event with a non-null, non-zero
                                                        // exhibitor id, so exhibitorId 7 passes while null
                                                        // or 0 do not. For a hidden item passing is not
                                                        // enough, because both add branches below still
                                                        // require z5.
                                                        Profile profile = activity.profile;
                                                        if ((profile == null ? null : profile.getExhibitorId()) == null) {
                                                            break addTab;
                                                        }
                                                        Profile profile1 = activity.profile;
                                                        if (profile1 == null ? false
                                                                : Intrinsics.areEqual(profile1.getExhibitorId(), Integer.valueOf(0))) {
                                                            break addTab;
                                                        }
                                                    }
                                                    // HAPPENING_NOW also needs isHappeningNowVisible,
                                                    // called here with true where the bottom tab loop
                                                    // passes false.
                                                    if (Intrinsics.areEqual(webTabItem == null ? null : webTabItem.getEventSectionMetaName(),
                                                            "HAPPENING_NOW")) {
                                                        if (activity.isHappeningNowVisible(true) && z5) {
                                                            activity.receptionFragmentArray.add(tabsModel2);
                                                            String fragmentToShow = activity.fragmentToShow;
                                                            if (fragmentToShow != null && fragmentToShow.equals(tabsModel2.getTabOrignalName())) {
                                                                ArrayList<TabsModel> arrayList7 = activity.receptionFragmentArray;
                                                                // The new last entry is marked selected and its
                                                                // index recorded, and isFragmentInMobileTabs is set
                                                                // false so the open step after the loop looks in the
                                                                // reception list. A later match in this loop
                                                                // overwrites these values, as does any match here
                                                                // over one from the mobile loop.
                                                                arrayList7.get(arrayList7.size() - 1).setSelected(true);
                                                                activity.fragmentToShowIndex = activity.receptionFragmentArray.size() - 1;
                                                                activity.isFragmentInMobileTabs = false;
                                                            }
                                                        }
                                                    } else if (z5) {
                                                        activity.receptionFragmentArray.add(tabsModel2);
                                                        String fragmentToShow = activity.fragmentToShow;
                                                        if (fragmentToShow != null && fragmentToShow.equals(tabsModel2.getTabOrignalName())) {
                                                            ArrayList<TabsModel> arrayList6 = activity.receptionFragmentArray;
                                                            arrayList6.get(arrayList6.size() - 1).setSelected(true);
                                                            activity.fragmentToShowIndex = activity.receptionFragmentArray.size() - 1;
                                                            activity.isFragmentInMobileTabs = false;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The name match implies webTabItem is non-null. Each visible
                                    // subsection is appended in order to
                                    // virtualBoothEventSubsection and its label to
                                    // virtualBoothLabels, and z2 stays true only when none is
                                    // visible.
                                    if (Intrinsics.areEqual(webTabItem == null ? null : webTabItem.getEventSectionMetaName(), "VIRTUAL_BOOTH")) {
                                        Collection subsections = webTabItem.getEventSubsections();
                                        if (subsections != null && !subsections.isEmpty()) {
                                            ArrayList<EventSubsectionsItem> eventSubsections = webTabItem.getEventSubsections();
                                            // size2 is the last index, and the loop walks 0 to
                                            // size2 inclusive, so three subsections give size2 = 2
                                            // and passes for 0, 1 and 2.
                                            int size2 = eventSubsections.size() - 1;
                                            boolean z2;
                                            if (size2 >= 0) {
                                                int i4 = 0;
                                                z2 = true;
                                                while (true) {
                                                    int i5 = i4 + 1;
                                                    boolean addTab = activity.isVisibleToUser(eventSubsections.get(i4).getVisibleTo(), activity.profile);
                                                    String message1 = Intrinsics.stringPlus("VB -> addtab ", addTab);
                                                    System.out.println((Object) message1);
                                                    String message2 = Intrinsics.stringPlus("VB -> addtab ", addTab);
                                                    System.out.println((Object) message2);
                                                    if (addTab) {
                                                        // When virtualBoothEventSubsection is null, only the
                                                        // labels grow. The label list and the subsection
                                                        // list can then differ in length. Both are cleared
                                                        // with each state answer.
                                                        List list = activity.virtualBoothEventSubsection;
                                                        if (list != null) {
                                                            Object eventSubsectionsItem = eventSubsections.get(i4);
                                                            list.add(eventSubsectionsItem);
                                                        }
                                                        ArrayList arrayList8 = activity.virtualBoothLabels;
                                                        String label5 = eventSubsections.get(i4).getLabel();
                                                        if (label5 == null) {
                                                            label5 = "";
                                                        }
                                                        arrayList8.add(label5);
                                                        z2 = false;
                                                    }
                                                    if (i5 > size2) {
                                                        break;
                                                    }
                                                    i4 = i5;
                                                }
                                            } else {
                                                z2 = true;
                                            }
                                            String hiddenMessage = Intrinsics.stringPlus("VB -> arrAllTabHidden ", z2);
                                            System.out.println((Object) hiddenMessage);
                                            List list2 = activity.virtualBoothEventSubsection;
                                            String sizeMessage = Intrinsics.stringPlus("VB -> virtualBoothEventSubsection ",
                                                    list2 == null ? null : Integer.valueOf(list2.size()));
                                            System.out.println((Object) sizeMessage);
                                            // All hidden: the template leaves tabsMap and the
                                            // entry is removed from the reception list, and the
                                            // tab loops then skip this name while it stays out of
                                            // tabsMap. Any visible: updateTabVisibility is told
                                            // the section is shown.
                                            if (z2) {
                                                if (activity.tabsMap.containsKey(eventSectionMetaName2)) {
                                                    TabsModel tabsModel3 = activity.tabsMap.get(eventSectionMetaName2);
                                                    activity.tabsMap.remove(eventSectionMetaName2);
                                                    activity.receptionFragmentArray.remove(tabsModel3);
                                                }
                                            } else {
                                                activity.updateTabVisibility(webTabItem.getEventSectionMetaName().toString(), true);
                                            }
                                        }
                                    }
                                    // For PEOPLE, each visible subsection appends its meta name,
                                    // label and default sort order to tabTypes, tabLabels and
                                    // tabFilters at the same position, so index i of all three
                                    // describes one sub-tab; String.valueOf turns a null into the
                                    // text "null". updateTabVisibility is called for every
                                    // subsection, visible or not.
                                    if (Intrinsics.areEqual(webTabItem == null ? null : webTabItem.getEventSectionMetaName(), "PEOPLE")) {
                                        Collection subsections = webTabItem.getEventSubsections();
                                        if (subsections != null && !subsections.isEmpty()) {
                                            ArrayList<EventSubsectionsItem> eventSubsections2 = webTabItem.getEventSubsections();
                                            int size3 = eventSubsections2.size() - 1;
                                            boolean z;
                                            if (size3 >= 0) {
                                                int i6 = 0;
                                                z = true;
                                                while (true) {
                                                    int i7 = i6 + 1;
                                                    boolean visible = activity.isVisibleToUser(eventSubsections2.get(i6).getVisibleTo(), activity.profile);
                                                    if (visible) {
                                                        activity.tabTypes.add(String.valueOf(eventSubsections2.get(i6)
                                                                .getEventSubectionMetaName()));
                                                        activity.tabLabels.add(String.valueOf(eventSubsections2.get(i6).getLabel()));
                                                        activity.tabFilters.add(String.valueOf(eventSubsections2.get(i6)
                                                                .getDefaultSortOrder()));
                                                        z = false;
                                                    }
                                                    activity.updateTabVisibility(String.valueOf(eventSubsections2.get(i6)
                                                            .getEventSubectionMetaName()), visible);
                                                    if (i7 > size3) {
                                                        break;
                                                    }
                                                    i6 = i7;
                                                }
                                            } else {
                                                z = true;
                                            }
                                            // No visible people sub-tab: the PEOPLE template
                                            // leaves tabsMap and its entry is removed from the
                                            // reception list, as in the booth case.
                                            if (z && activity.tabsMap.containsKey(eventSectionMetaName2)) {
                                                TabsModel tabsModel4 = activity.tabsMap.get(eventSectionMetaName2);
                                                activity.tabsMap.remove(eventSectionMetaName2);
                                                activity.receptionFragmentArray.remove(tabsModel4);
                                            }
                                        }
                                    }
                                    // Web MEETINGS and AGENDA labels are written after the mobile
                                    // loop, so they overwrite any title that loop saved for the
                                    // same key.
                                    if (Intrinsics.areEqual(webTabItem == null ? null : webTabItem.getEventSectionMetaName(), "MEETINGS")) {
                                        if (AppPreferences.instance == null) {
                                            AppPreferences.instance = new AppPreferences();
                                            AppPreferences appPreferences9 = AppPreferences.instance;
                                            if (appPreferences9 != null) {
                                                appPreferences9.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                            }
                                        }
                                        AppPreferences appPreferences10 = AppPreferences.instance;
                                        if (appPreferences10 != null) {
                                            appPreferences10.putString("MEETING_TAB_TITLE", webTabItem.getLabel());
                                        }
                                    }
                                    if (Intrinsics.areEqual(webTabItem == null ? null : webTabItem.getEventSectionMetaName(), "AGENDA")) {
                                        if (AppPreferences.instance == null) {
                                            AppPreferences.instance = new AppPreferences();
                                            AppPreferences appPreferences11 = AppPreferences.instance;
                                            if (appPreferences11 != null) {
                                                appPreferences11.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                            }
                                        }
                                        AppPreferences appPreferences12 = AppPreferences.instance;
                                        if (appPreferences12 != null) {
                                            appPreferences12.putString("SCHEDULE_TAB_TITLE", webTabItem.getLabel());
                                        }
                                    }
                                }
                                // A new adapter is created only when at least one reception tab
                                // remains; with none, the recycler keeps whatever adapter it had.
                                Collection receptionTabs = activity.receptionFragmentArray;
                                if (receptionTabs != null && !receptionTabs.isEmpty()) {
                                    activity.receptionTabsAdapter = new ReceptionTabsAdapter(activity.receptionFragmentArray, activity, new TabClickListener(activity));
                                    ((MainBinding) activity.getBinding()).receptionTabsRecycler.setAdapter(activity.receptionTabsAdapter);
                                }
                                // The size check keeps get from throwing when the recorded index
                                // is out of range for this list; the name check confirms the entry
                                // at that index is the requested tab before it is opened.
                                if (activity.fragmentToShow != null && !activity.isFragmentInMobileTabs
                                        && activity.fragmentToShowIndex < activity.receptionFragmentArray.size()
                                        && activity.fragmentToShow.equals(activity.receptionFragmentArray.get(activity.fragmentToShowIndex).getTabOrignalName())) {
                                    // The loop above sets fragmentToShowIndex when a reception tab
                                    // matches fragmentToShow; when none does, no tab opens here.
                                    Object tabToShow = activity.receptionFragmentArray.get(activity.fragmentToShowIndex);
                                    activity.openTab((TabsModel) tabToShow);
                                }
                                // Called whenever the answer has web tabs, even if every reception
                                // tab was filtered out.
                                activity.onReceptionTabsLoaded();
                            }
                            // Event settings and event data are handed to the activity only after
                            // the tab lists are built, and each only when present.
                            StateCallResponse stateCallResponse19 = activity.stateCallResponse;
                            if ((stateCallResponse19 == null ? null : stateCallResponse19.getEventSettings()) != null) {
                                StateCallResponse stateCallResponse20 = activity.stateCallResponse;
                                activity.applyEventSettings(stateCallResponse20 == null ? null : stateCallResponse20.getEventSettings());
                            }
                            StateCallResponse stateCallResponse21 = activity.stateCallResponse;
                            if ((stateCallResponse21 == null ? null : stateCallResponse21.getEventData()) != null) {
                                StateCallResponse stateCallResponse22 = activity.stateCallResponse;
                                activity.setEventData(stateCallResponse22 == null ? null : stateCallResponse22.getEventData());
                            }
                            // Preview mode passes the answer's preview data, or "" when missing,
                            // to showPreview.
                            if (isPreview) {
                                StateCallResponse stateCallResponse23 = activity.stateCallResponse;
                                String previewData;
                                if (stateCallResponse23 == null || (previewData = stateCallResponse23.getPreviewData()) == null) {
                                    previewData = "";
                                }
                                activity.showPreview(previewData, activity);
                            }
                            if (AppPreferences.instance == null) {
                                AppPreferences.instance = new AppPreferences();
                                AppPreferences appPreferences13 = AppPreferences.instance;
                                if (appPreferences13 != null) {
                                    appPreferences13.prefs = activity.getSharedPreferences("TORRITRA_APP_" + ((Object) activity.getString(R.string.app_name)) + '_' + Store.appType, 0);
                                }
                            }
                            AppPreferences appPreferences14 = AppPreferences.instance;
                            // Read before the tab step; set to true by the navigate handler when
                            // it launches onboarding.
                            boolean onboardStarted = appPreferences14 == null ? false : appPreferences14.getBoolean("IS_ONBOARD_STARTED", false);
                            if (!activity.mobileTabsShown) {
                                StateCallResponse stateCallResponse24 = activity.stateCallResponse;
                                Collection mobileTab4;
                                if (stateCallResponse24 == null) {
                                    mobileTab4 = null;
                                } else {
                                    mobileTab4 = stateCallResponse24.getMobileTab();
                                }
                                // Unlike the navigate handler, this path also requires
                                // navigateResponse, so the bottom tabs wait until both answers are
                                // present; once shown, mobileTabsShown stops the navigate handler
                                // from repeating setUpBottomTabs.
                                if (mobileTab4 != null && !mobileTab4.isEmpty() && activity.navigateResponse != null) {
                                    activity.mobileTabsShown = true;
                                    activity.setUpBottomTabs();
                                    activity.showMobileTabs(true);
                                }
                            }
                            // checkOnboarding runs only while IS_ONBOARD_STARTED is false.
                            if (!onboardStarted) {
                                activity.checkOnboarding();
                            }
                        }
                    } else {
                        // An error answer shows its message as the navigate handler does, but the
                        // lists and flags reset at the top of this case stay reset.
                        String message = commonResponse.getError().getMessage();
                        AppUtils appUtils = AppUtils.INSTANCE;
                        if (message == null) {
                            message = activity.getString(com.torritra.agchemsummit2022.R.string.SOMETHING_WENT_WRONG);
                        }
                        appUtils.showSnackbar(activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000);
                    }
                    return;
                }
            // Every type other than 0 takes the navigate path.
            default:
                handleNavigateResponse(response);
                return;
        }
    }

    /**
     * Only stores the three values; nothing is read or observed until onChanged is called.
     */
    public ResponseObserver(MainActivity activity, boolean isPreview, int type) {
        this.type = type;
        this.activity = activity;
        this.isPreview = isPreview;
    }
}
