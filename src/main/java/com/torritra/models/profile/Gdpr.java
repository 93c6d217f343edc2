/*
 * Holds legal and opt-out settings: a show-legal flag, three opt-out flags for chat, meeting and
 * attendee, and the privacy policy and terms links as LegalLink objects. Every flag is a boxed
 * Integer that may be null, so check it before unboxing.
 */
package com.torritra.models.profile;

public class Gdpr {
    private Integer isShowLegal;
    private Integer isOptOutChat;
    private Integer isOptOutMeeting;
    private Integer isOptOutAttendee;
    private LegalLink privacyPolicy;
    private LegalLink termsAndConditions;

    public Integer isShowLegal() {
        return isShowLegal;
    }

    public Integer isOptOutChat() {
        return isOptOutChat;
    }

    public Integer isOptOutMeeting() {
        return isOptOutMeeting;
    }

    public Integer isOptOutAttendee() {
        return isOptOutAttendee;
    }

    public LegalLink getPrivacyPolicy() {
        return privacyPolicy;
    }

    public LegalLink getTermsAndConditions() {
        return termsAndConditions;
    }
}
