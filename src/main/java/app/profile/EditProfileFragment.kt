package app.profile

/** The edit-profile form: one screen, whose save answer app.chat.ResponseObserver kind 25 takes. */
typealias EditProfileFragment = app.onboarding.ProfileEditFragment
