package app.chat;

/**
 * Single-method callback that receives a ResultFragment.
 */
public interface ResultListener {
    void onResult(ListFragmentTarget m);
}
