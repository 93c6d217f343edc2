package app.chat;

public interface FragmentComponentBuilder {
    void injectFragmentTarget(FragmentTarget fragment);
}
