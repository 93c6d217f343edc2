package app.chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 re-enables pull-to-refresh; any other kind loads the next batch.
 */
public final class DelayedEnableTask implements Runnable {
    public final int kind;
    public final FragmentTarget owner;

    public DelayedEnableTask(FragmentTarget fragmentTarget, int n) {
        this.kind = n;
        this.owner = fragmentTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FragmentTarget fragmentTarget = this.owner;
                fragmentTarget.getBinding().swipeRefreshLayout.setEnabled(true);
                return;
            }

            default: {
                FragmentTarget fragmentTarget = this.owner;
                // Session detail screens load sessions unless viewMode is 2, which loads details.
                // Every other type loads items.
                if (Intrinsics.areEqual(fragmentTarget.type, "SessionDetailActivity")) {
                    if (fragmentTarget.viewMode != 2) {
                        fragmentTarget.loadSessions();
                    } else {
                        fragmentTarget.loadDetails();
                    }
                } else {
                    fragmentTarget.loadItems();
                }
                return;
            }
        }
    }
}
