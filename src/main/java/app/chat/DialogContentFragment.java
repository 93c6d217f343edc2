/*
 * Adds no members of its own; all behaviour comes from BaseDialogContentFragment.
 */
package app.chat;

public class DialogContentFragment extends BaseDialogContentFragment {}
