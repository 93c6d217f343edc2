/*
 * Deferred work for DetailPanelFragment. Kind 0 turns pull-to-refresh back on, and any other kind
 * loads the panel's data; PaginationScrollListener schedules the second kind 500 ms after a page
 * bump.
 */
package app.chat;


public final class DelayedEnableTask implements Runnable {
    public final int kind;
    public final DetailPanelFragment owner;

    public DelayedEnableTask(DetailPanelFragment detailPanel, int kind) {
        this.kind = kind;
        this.owner = detailPanel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DetailPanelFragment detailPanel = this.owner;
                detailPanel.getBinding().swipeRefreshLayout.setEnabled(true);
                return;
            }

            default: {
                DetailPanelFragment detailPanel = this.owner;
                // Session screens load details only in viewMode 2 and load sessions in every other
                // mode. Any other type, null included, loads items.
                if ("SessionDetailActivity".equals(detailPanel.type)) {
                    if (detailPanel.viewMode != 2) {
                        detailPanel.loadSessions();
                    } else {
                        detailPanel.loadDetails();
                    }
                } else {
                    detailPanel.loadItems();
                }
                return;
            }
        }
    }
}
