package app.chat;

import com.torritra.socket.SocketViewModel;

import io.socket.client.Socket;
import zd.SocketSubscription;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 does the first load and opens the socket subscription; other kinds only call loadDetails.
 */
public final class SocketConnectTask implements Runnable {

    public final int kind;

    public final FragmentTarget owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FragmentTarget fragmentTarget = this.owner;
                if (Intrinsics.areEqual(fragmentTarget.type, "SessionDetailActivity")) {
                    if (fragmentTarget.viewMode != 2) {
                        fragmentTarget.loadSessions();
                    } else if (!fragmentTarget.socketStarted) {
                        fragmentTarget.socketStarted = true;
                        fragmentTarget.initDetails();
                        fragmentTarget.loadDetails();
                    }
                } else {
                    fragmentTarget.loadItems();
                }
                // The cast throws if socketViewModel does not hold a SocketViewModel.
                Socket socket = ((SocketViewModel) fragmentTarget.socketViewModel.getValue()).getSocket();
                String str = fragmentTarget.type;
                // Subscribe to the channel that matches the screen type
                SocketSubscription socketSubscription;
                if (Intrinsics.areEqual(str, "ROOMS")) {
                    socketSubscription = new SocketSubscription(socket, "room", fragmentTarget.roomId);
                } else if (Intrinsics.areEqual(str, "SessionDetailActivity")) {
                    socketSubscription = new SocketSubscription(socket, "session", fragmentTarget.roomId);
                } else {
                    // Any type other than ROOMS or SessionDetailActivity subscribes to the booth
                    // channel.
                    socketSubscription = new SocketSubscription(socket, "booth", fragmentTarget.roomId);
                }
                // Stored before connect, so the fragment already holds the subscription if connect
                // throws.
                fragmentTarget.socketSubscription = socketSubscription;
                socketSubscription.connect();
                return;
            }
            default: {
                FragmentTarget fragmentTarget = this.owner;
                fragmentTarget.loadDetails();
                return;
            }
        }
    }

    public SocketConnectTask(FragmentTarget fragmentTarget, int i10) {
        this.kind = i10;
        this.owner = fragmentTarget;
    }
}
