package profile;

import com.torritra.ui.activity.profile.ProfileActivity;

/** Injects the profile screen (its base calls it before creation). */
public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity activity);
}
