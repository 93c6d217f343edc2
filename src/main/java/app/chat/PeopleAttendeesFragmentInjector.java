package app.chat;

/**
 * Injection entry point; BasePeopleAttendeesFragment calls it once, with itself cast to PeopleAttendeesFragment.
 */
public interface PeopleAttendeesFragmentInjector {
   void injectPeopleAttendeesFragment(PeopleAttendeesFragment fragment);
}
