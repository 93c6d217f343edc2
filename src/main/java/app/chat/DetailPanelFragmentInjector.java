/*
 * Declares one method that takes a DetailPanelFragment to inject.
 */
package app.chat;

public interface DetailPanelFragmentInjector {
    void injectDetailPanelFragment(DetailPanelFragment fragment);
}
