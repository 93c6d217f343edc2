package app.chat;

/**
 * Injects the people screen; the fragment component implements it.
 */
public interface PeopleFragmentInjector {
    void injectPeopleFragment(PeopleFragment fragment);
}
