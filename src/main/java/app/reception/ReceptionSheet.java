/*
 * Nests a Callback that is told of close requests and of items selected by position.
 */
package app.reception;

public interface ReceptionSheet {
    interface Callback {
        void onCloseRequested();

        void onItemSelected(int position);
    }
}
