/*
 * Runs one of two deferred actions on a room fragment, selected by an integer kind.
 */
package app.chat;


public final class ViewUpdateTask implements Runnable {

    public final int kind;
    public final RoomFragment owner;

    public ViewUpdateTask(RoomFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {

        // kind 0 re-enables the header action; any other kind reloads the rooms
        switch (kind) {
            case 0: {
                owner.getBinding().headerLayout.actionButton.setEnabled(true);
                owner.getBinding().headerLayout.actionButton.setClickable(true);
                return;
            }
            default: {
                // Calling equals on the class name means a null sourceScreen simply falls through
                // to fetchRooms. Only an exact match with the OriginScreen simple name triggers
                // fetchOriginRooms.
                if (OriginScreen.class.getSimpleName().equals(owner.sourceScreen)) {
                    owner.fetchOriginRooms();
                    return;
                } else {
                    owner.fetchRooms();
                    return;
                }
            }
        }
    }
}
