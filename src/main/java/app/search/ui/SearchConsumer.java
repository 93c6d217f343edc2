/*
 * Observer whose five shared instances differ only in the integer kind; onChanged returns at once
 * for every kind, so any instance can be registered wherever a LiveData needs an observer but its
 * values need no handling.
 */
package app.search.ui;

import androidx.lifecycle.Observer;

public final class SearchConsumer implements Observer<Object> {
    public final int kind;
    public static final SearchConsumer errorNoop = new SearchConsumer(0);
    public static final SearchConsumer errorReporter = new SearchConsumer(1);
    public static final SearchConsumer responseNoop = new SearchConsumer(2);
    public static final SearchConsumer errorSink = new SearchConsumer(3);
    public static final SearchConsumer errorDefault = new SearchConsumer(4);

    public SearchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // None of the kinds acts on the value it observes.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            // Kind 4 lands here, as would any unlisted kind.
            default:
                return;
        }
    }
}
