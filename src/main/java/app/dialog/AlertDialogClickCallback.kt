/*
 * Receives a two-button dialog's taps, one method for each button.
 */
package app.dialog

interface AlertDialogClickCallback {
    fun onPositiveClick()

    fun onNegativeClick()
}
