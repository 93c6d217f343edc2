package app.onboarding;

/** The listener of the Q&A dialog; ResultObserver reads its request code. */
public interface QnaDialogListener {
    int REQUEST_CODE = 0;
}
