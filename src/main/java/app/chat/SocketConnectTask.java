/*
 * Starts DetailPanelFragment's data load and live updates. Kind 0 loads data by screen type, then
 * builds a socket subscription from the view model's socket and the panel's roomId, and connects
 * it. Any other kind only loads details.
 */
package app.chat;

import io.socket.client.Socket;
import network.SocketSubscription;

public final class SocketConnectTask implements Runnable {

    public final int kind;

    public final DetailPanelFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DetailPanelFragment detailPanel = this.owner;
                if ("SessionDetailActivity".equals(detailPanel.type)) {
                    if (detailPanel.viewMode != 2) {
                        detailPanel.loadSessions();
                    } else if (!detailPanel.socketStarted) {
                        detailPanel.socketStarted = true;
                        detailPanel.initDetails();
                        detailPanel.loadDetails();
                    }
                } else {
                    detailPanel.loadItems();
                }
                Socket socket = detailPanel.socketViewModel.getValue().getSocket();
                String type = detailPanel.type;
                // Subscribe to the channel that matches the screen type
                SocketSubscription socketSubscription;
                // For example, "ROOMS" subscribes to "room" and "SessionDetailActivity" subscribes
                // to "session". Any other type, null included, gets "booth".
                if ("ROOMS".equals(type)) {
                    socketSubscription = new SocketSubscription(socket, "room", detailPanel.roomId);
                } else if ("SessionDetailActivity".equals(type)) {
                    socketSubscription = new SocketSubscription(socket, "session", detailPanel.roomId);
                } else {
                    socketSubscription = new SocketSubscription(socket, "booth", detailPanel.roomId);
                }
                // The new subscription is stored on the panel before connect is called, and it
                // replaces any earlier one without touching it.
                detailPanel.socketSubscription = socketSubscription;
                socketSubscription.connect();
                return;
            }
            default: {
                DetailPanelFragment detailPanel = this.owner;
                detailPanel.loadDetails();
                return;
            }
        }
    }

    public SocketConnectTask(DetailPanelFragment detailPanel, int kind) {
        this.kind = kind;
        this.owner = detailPanel;
    }
}
