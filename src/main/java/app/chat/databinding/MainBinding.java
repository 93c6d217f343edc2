/*
 * Resolves the main screen's views in one constructor pass: the header with menu and notification
 * icons, the survey link, the preview banner, the event date and data pager with its arrows, the
 * reception and bottom tab lists, the bottom sheet and the drawer's event details. The fields are
 * final and set once; nothing else is kept.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;

/** Binding of activity_main: the main screen's tab rows, survey link, event header and drawer. */
public class MainBinding extends PlainBinding {
    public final DrawerLayout drawerLayout;
    public final ImageView imgMenu;
    public final ImageView imgNotification;
    public final CustomThemeLinearLayout surveyLayout;
    public final CustomThemeImageView surveyIcon;
    public final CustomThemeTextView surveyText;
    public final TextView previewBanner;
    public final View eventDateLayout;
    public final TextView eventTimezone;
    public final View eventDataLayout;
    public final ViewPager eventDataPager;
    public final ImageView previousArrow;
    public final ImageView nextArrow;
    public final RecyclerView receptionTabsRecycler;
    public final ProgressBar loader;
    public final LinearLayout bottomSheet;
    public final View bottomSheetHandle;
    public final RecyclerView bottomTabsRecycler;
    public final ImageView eventLogo;
    public final TextView drawerEventName;
    public final TextView drawerProfile;
    public final TextView drawerPoweredBy;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root itself is the drawer, so it is cast rather than searched; inflating a layout
        // whose root is not a DrawerLayout makes this cast throw ClassCastException before any
        // other view is found.
        drawerLayout = (DrawerLayout) root;
        // The remaining lookups search the whole tree under the drawer, so views listed at the
        // end, such as drawerEventName, are found the same way as the main content's; an id
        // missing from the layout leaves its field null.
        imgMenu = root.findViewById(R.id.imgMenu);
        imgNotification = root.findViewById(R.id.imgNotification);
        surveyLayout = root.findViewById(R.id.surveyLayout);
        surveyIcon = root.findViewById(R.id.surveyIcon);
        surveyText = root.findViewById(R.id.surveyText);
        previewBanner = root.findViewById(R.id.previewBanner);
        eventDateLayout = root.findViewById(R.id.eventDateLayout);
        eventTimezone = root.findViewById(R.id.eventTimezone);
        eventDataLayout = root.findViewById(R.id.eventDataLayout);
        eventDataPager = root.findViewById(R.id.eventDataPager);
        previousArrow = root.findViewById(R.id.previousArrow);
        nextArrow = root.findViewById(R.id.nextArrow);
        receptionTabsRecycler = root.findViewById(R.id.receptionTabsRecycler);
        loader = root.findViewById(R.id.loader);
        bottomSheet = root.findViewById(R.id.bottomSheet);
        bottomSheetHandle = root.findViewById(R.id.bottomSheetHandle);
        bottomTabsRecycler = root.findViewById(R.id.bottomTabsRecycler);
        eventLogo = root.findViewById(R.id.eventLogo);
        drawerEventName = root.findViewById(R.id.drawerEventName);
        drawerProfile = root.findViewById(R.id.drawerProfile);
        drawerPoweredBy = root.findViewById(R.id.drawerPoweredBy);
        setRootTag(root);
    }
}
