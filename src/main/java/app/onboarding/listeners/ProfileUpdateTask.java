/*
 * Applies an uploaded image's file name to the onboarding activity, as the profile picture in mode
 * 0 or as a custom selected image in any other mode. In mode 0 the name becomes both the original
 * and the thumb picture on profileSettingResponse. The profile image view is then reloaded from
 * the new thumb, with the user's initials also passed. An update request carrying the pictures is
 * sent through the activity's view model. When the response or its pictures are null, nothing is
 * set, but the request is still sent.
 */
package app.onboarding.listeners;

import com.torritra.di.Store;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.image.UrlListsItem;
import com.torritra.models.onboarding.ProfilePictures;
import com.torritra.models.onboarding.ProfileUpdateRequest;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.utils.CircularImageView;

import app.utils.AppUtils;

public final class ProfileUpdateTask implements Runnable {
    public final int mode;
    public final OnBoardingActivity activity;
    public final UrlListsItem urlData;

    public ProfileUpdateTask(final OnBoardingActivity activity, final UrlListsItem urlData, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.urlData = urlData;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ProfilePictures profilePictures;

                String str = "";
                if (activity.profileSettingResponse == null) {
                    profilePictures = null;
                } else {
                    profilePictures = activity.profileSettingResponse.getProfilePictures();
                }
                if (profilePictures != null) {
                    // Original and thumb get the same file name; the pictures are fetched again
                    // before each set, and a null response or null pictures skips that set.
                    profilePictures.setOrignal(urlData.getFileName());
                }
                if (activity.profileSettingResponse == null) {
                    profilePictures = null;
                } else {
                    profilePictures = activity.profileSettingResponse.getProfilePictures();
                }
                if (profilePictures != null) {
                    profilePictures.setThumb(urlData.getFileName());
                }
                CircularImageView circularImageView = activity.binding.imgProfile;
                ProfilePictures currentPictures;
                String thumb = (activity.profileSettingResponse == null || (currentPictures = activity.profileSettingResponse.getProfilePictures()) == null) ? null : currentPictures.getThumb();
                // A missing first name is passed to getInitials as an empty string.
                String firstName = activity.profileSettingResponse == null ? null : activity.profileSettingResponse.getFirstName();
                if (firstName == null) {
                    firstName = "";
                }
                if (thumb != null && (thumb.length() > 0)) {
                    // A missing or empty thumb leaves str empty. Otherwise a thumb of "a.jpg"
                    // gives imageBaseUrl + "profile/a.jpg".
                    str = ((Object) Store.imageBaseUrl) + "profile/" + ((Object) thumb);
                }
                AppUtils a2 = AppUtils.INSTANCE;
                // Loads into binding.imgProfile using str, which may be empty, and the initials of
                // firstName; the null third argument is passed as given.
                a2.loadProfileImage(activity, circularImageView, null, str, a2.getInitials(firstName));
                ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest();
                // The request carries only the pictures object, which is null when there is no
                // profile response.
                profileUpdateRequest.setProfilePictures(activity.profileSettingResponse == null ? null : activity.profileSettingResponse.getProfilePictures());
                activity.getViewModel().updateProfile(new Request<>(new Payload(profileUpdateRequest)));
                break;
            }
            default: {
                // A null file name is stored as an empty string; the name and the "CUSTOM" type
                // are both set before applyCustomImage is called.
                String fileName2 = urlData.getFileName();
                if (fileName2 == null) {
                    fileName2 = "";
                }
                activity.selectedImageName = fileName2;
                activity.selectedImageType = "CUSTOM";
                activity.applyCustomImage();
                break;
            }
        }
    }
}
