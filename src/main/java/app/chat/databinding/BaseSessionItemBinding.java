/*
 * Gives a session row's binding fields for its join button, name, people, time and live badge, all
 * supplied by a subclass constructor. Nothing is looked up or changed here; each argument is
 * stored once in a final field.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseSessionItemBinding extends PlainBinding {

    /**
     * The join button, live label and time are typed as plain View, so callers must cast to reach
     * widget-specific methods.
     */
    public final View btnJoinSession;
    public final LinearLayout linSessionBtns;
    public final LinearLayout linSessionName;
    public final LinearLayout linSessionPeople;
    public final RelativeLayout linSessionTime;
    public final RelativeLayout relSessionItemMain;
    public final View txtSessionLive;
    public final TextView txtSessionName;
    public final View txtSessionTime;

    /**
     * Arguments must follow the field order; three LinearLayouts and then two RelativeLayouts sit
     * side by side, so swapping neighbours would compile silently and bind the wrong view.
     */
    protected BaseSessionItemBinding(Object bindingComponent, View root, int localFieldCount,
            View btnJoinSession, LinearLayout linSessionBtns, LinearLayout linSessionName,
            LinearLayout linSessionPeople, RelativeLayout linSessionTime, RelativeLayout relSessionItemMain,
            View txtSessionLive, TextView txtSessionName, View txtSessionTime) {
        super(bindingComponent, root, localFieldCount);
        this.btnJoinSession = btnJoinSession;
        this.linSessionBtns = linSessionBtns;
        this.linSessionName = linSessionName;
        this.linSessionPeople = linSessionPeople;
        this.linSessionTime = linSessionTime;
        this.relSessionItemMain = relSessionItemMain;
        this.txtSessionLive = txtSessionLive;
        this.txtSessionName = txtSessionName;
        this.txtSessionTime = txtSessionTime;
    }
}
