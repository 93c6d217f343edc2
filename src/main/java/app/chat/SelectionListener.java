package app.chat;

/**
 * Single-method callback that receives a SessionDetailFragment.
 */
public interface SelectionListener {
    void onItemSelected(ScreenFragmentTarget m);
}
