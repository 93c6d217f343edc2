/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of looking each one up by id. The single constructor hands the binding component, root
 * view and local field count to ViewDataBinding. It then copies each view argument into the final
 * field of the same name, and beyond that there is no state and no behaviour. Because the class is
 * abstract, an instance only exists through a subclass. That subclass passes the views
 * positionally in its super call and implements the rebinding methods ViewDataBinding declares
 * abstract, such as executeBindings and hasPendingBindings.
 */
package app.chat.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.torritra.theme.views.CustomThemeAppBarLayout;
import com.torritra.theme.views.CustomThemeDividerLine;
import com.torritra.theme.views.CustomThemeFrameLayout;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeRelativeLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.FlowLayout;

/**
 * Declares no binding variables or observable fields, only view references, so nothing at this
 * level ever marks the binding dirty; scheduling a rebind is left to the ViewDataBinding machinery
 * and the subclass.
 */
public abstract class ContentDetailBinding extends ViewDataBinding {
    /**
     * Every field is public and final: it is set once in the constructor and never reassigned,
     * though the view it points to can still be changed by anyone holding the binding. Java
     * requires each blank final to be assigned on every constructor path, so adding a field
     * without a matching assignment below stops the class from compiling.
     */
    public final CustomThemeImageView attachmentImage;
    public final CustomThemeImageView bannerImage;
    public final RelativeLayout bottomRelative;
    /**
     * Holds another binding object, not a view; any views inside it are reached through that
     * object rather than through fields declared here.
     */
    public final HeaderBinding toolbarBinding;
    public final CustomThemeRelativeLayout cardRelative;
    public final LinearLayout contentLayout;
    public final FrameLayout containerFrame;
    public final CustomThemeLinearLayout footerLayout;
    public final CustomThemeImageView heroImage;
    public final CustomThemeImageView logoImage;
    public final ShapeableImageView shapeImage;
    public final ImageView dismissIcon;
    /**
     * The four RecyclerView fields only hold the widgets; no adapter or layout manager is set
     * anywhere in this class, and a RecyclerView without both displays no items.
     */
    public final RecyclerView listView1;
    public final RecyclerView listView2;
    public final RecyclerView listView3;
    public final RecyclerView listView4;
    public final VideoView videoView;
    public final NestedScrollView scrollView;
    public final LinearLayout row11;
    public final LinearLayout row12;
    public final LinearLayout row13;
    public final LinearLayout row14;
    public final LinearLayout row15;
    public final LinearLayout row1;
    public final LinearLayout row2;
    /**
     * Unlike most neighbouring rows this one is typed as CustomThemeLinearLayout, as is row3Linear
     * further down, so the argument given for it must be that themed subclass or the subclass's
     * super call will not compile.
     */
    public final CustomThemeLinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final LinearLayout row7;
    public final LinearLayout row8;
    public final LinearLayout row9;
    public final LinearLayout row10;

    public final CustomThemeTextView captionText;
    public final CustomThemeRelativeLayout textRelative;
    public final RelativeLayout overlayRelative;
    public final RelativeLayout headerRelative;
    public final CustomThemeTextView dateText;
    public final TextView durationText;
    public final CustomThemeTextView captionText2;
    public final TextView timeText;
    public final CustomThemeTextView subtitleText;
    public final CustomThemeTextView detailText1;
    public final CustomThemeTextView detailText2;
    public final CustomThemeTextView detailText3;
    public final CustomThemeTextView detailText4;
    public final CustomThemeTextView detailText5;
    public final CustomThemeTextView detailText6;
    public final CustomThemeTextView detailText7;
    public final CustomThemeTextView titleText;
    public final CustomThemeTextView hintText;
    public final CustomThemeTextView countText;
    public final TextView emptyText;
    public final CustomThemeTextView labelText1;
    public final CustomThemeTextView labelText2;
    public final CustomThemeTextView labelText3;
    public final CustomThemeTextView labelText4;
    public final CustomThemeTextView labelText5;
    public final CustomThemeTextView labelText6;

    public final CustomThemeLinearLayout rootLayout;
    public final RatingBar ratingBar;
    public final CustomThemeLinearLayout row3Linear;
    public final RelativeLayout relative2;
    public final RelativeLayout relative3;
    public final RelativeLayout relative4;
    public final FlowLayout tagsFlow;
    public final CustomThemeDividerLine dividerTop;

    public final CustomThemeDividerLine dividerMiddle;
    public final CustomThemeDividerLine dividerLeft;
    public final CustomThemeDividerLine dividerBottom;
    public final CustomThemeDividerLine dividerRight;
    public final CustomThemeDividerLine dividerExtra;
    public final View separatorView;
    public final FlowLayout chipsFlow;
    /**
     * Two app bar fields exist with different static types, appBarLayout as the themed subclass
     * and appBarView as the Material AppBarLayout, and each is filled from its own constructor
     * argument.
     */
    public final CustomThemeAppBarLayout appBarLayout;

    public final CustomThemeFrameLayout photoFrame;
    public final CustomThemeFrameLayout pollFrame;
    public final CustomThemeFrameLayout linkFrame;
    public final CustomThemeFrameLayout audioFrame;
    public final CustomThemeFrameLayout mediaFrame;
    public final CustomThemeFrameLayout videoFrame;
    public final AppBarLayout appBarView;
    public final ImageView statusImage;
    public final SeekBar progressSeek;
    public final ImageView playIcon;
    public final ImageView pauseIcon;
    public final ImageView arrowIcon;
    public final ImageView starIcon;
    public final ImageView checkIcon;
    public final AppCompatImageView menuIcon;
    public final ProgressBar progressBar1;
    public final ProgressBar progressBar2;
    public final WebView webView1;
    public final WebView webView2;
    public final ProgressBar loadingBar;

    /**
     * Arguments are matched to fields by name in the assignments, so their order here need not
     * follow the field list, but it does fix the order a subclass must use in its super call. Many
     * neighbouring parameters share a type, for example the run of CustomThemeTextView labels and
     * the CustomThemeDividerLine group, so passing two of them in swapped positions still compiles
     * and silently attaches each field to the other view. No argument is checked for null; a null
     * argument leaves its field null for the life of the object.
     */
    public ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomThemeAppBarLayout appBarLayout, AppBarLayout appBarView, CustomThemeImageView headerImage,
        CustomThemeLinearLayout rootLayout, LinearLayout contentLayout, NestedScrollView scrollView,
        CustomThemeImageView heroImage, CustomThemeDividerLine dividerTop,
        CustomThemeDividerLine dividerBottom, CustomThemeDividerLine dividerLeft,
        CustomThemeDividerLine dividerRight, CustomThemeDividerLine dividerMiddle,
        CustomThemeDividerLine dividerExtra, FlowLayout tagsFlow, FlowLayout chipsFlow,
        RelativeLayout headerRelative, CustomThemeFrameLayout mediaFrame, CustomThemeFrameLayout videoFrame,
        CustomThemeFrameLayout photoFrame, CustomThemeFrameLayout spareFrame, CustomThemeFrameLayout audioFrame,
        CustomThemeFrameLayout pollFrame, CustomThemeFrameLayout linkFrame, FrameLayout containerFrame,
        CustomThemeImageView logoImage, CustomThemeImageView spare1, CustomThemeImageView bannerImage,
        CustomThemeImageView spare2, CustomThemeImageView spare3, CustomThemeImageView spare4,
        CustomThemeImageView spare5, ShapeableImageView shapeImage, ImageView statusImage,
        CustomThemeImageView attachmentImage, HeaderBinding toolbarBinding,
        CustomThemeLinearLayout footerLayout, AppCompatImageView menuIcon, ImageView arrowIcon, ImageView starIcon,
        ImageView checkIcon, ImageView playIcon, ImageView pauseIcon, LinearLayout row1,
        LinearLayout row2, RelativeLayout spareRelative1, CustomThemeLinearLayout row3, LinearLayout row4,
        LinearLayout spareRow1, LinearLayout row5, LinearLayout spareRow2, LinearLayout spareRow3,
        LinearLayout row6, LinearLayout row7, LinearLayout row8, LinearLayout row9, LinearLayout row10,
        LinearLayout row11, LinearLayout row12, LinearLayout row13, RelativeLayout bottomRelative,
        LinearLayout row14, LinearLayout row15, View separatorView, ImageView dismissIcon,
        CustomThemeRelativeLayout cardRelative, ProgressBar loadingBar, RatingBar ratingBar,
        RecyclerView listView1, RecyclerView listView2, RecyclerView listView3, RecyclerView listView4,
        RelativeLayout relative2, CustomThemeLinearLayout row3Linear, RelativeLayout relative3,
        RelativeLayout spareRelative2, RelativeLayout relative4, RelativeLayout overlayRelative,
        SeekBar progressSeek, TextView spareText1, CustomThemeTextView titleText,
        CustomThemeRelativeLayout textRelative, CustomThemeTextView spareText2, CustomThemeTextView subtitleText,
        TextView spareText3, CustomThemeTextView spareText4, CustomThemeTextView captionText,
        CustomThemeTextView detailText1, CustomThemeTextView detailText2,
        CustomThemeTextView detailText3, CustomThemeTextView detailText4, CustomThemeTextView detailText5,
        CustomThemeTextView detailText6, CustomThemeTextView detailText7, TextView durationText,
        CustomThemeTextView dateText, CustomThemeTextView spareText5, CustomThemeTextView countText,
        CustomThemeTextView captionText2, TextView timeText, CustomThemeTextView labelText1,
        CustomThemeTextView labelText2, CustomThemeTextView labelText3, CustomThemeTextView labelText4,
        CustomThemeTextView spareText6, CustomThemeTextView spareText7, CustomThemeTextView labelText5,
        CustomThemeTextView labelText6, TextView emptyText, CustomThemeTextView hintText,
        VideoView videoView, ProgressBar progressBar1,
        ProgressBar progressBar2, WebView webView1, WebView webView2) {
        // Java requires this call first; it gives ViewDataBinding the binding component, the root
        // view and the number of observable local fields, which the base uses to size its listener
        // storage, so passing 0, as PinnedChatBinding does to its own base, means no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment only copies a reference; no view's text, visibility or listeners are
        // changed here, so the views keep whatever state they had when passed in until other code
        // acts on them.
        this.appBarLayout = appBarLayout;
        this.appBarView = appBarView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.heroImage = heroImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.dividerMiddle = dividerMiddle;
        this.dividerExtra = dividerExtra;
        this.tagsFlow = tagsFlow;
        this.chipsFlow = chipsFlow;
        this.headerRelative = headerRelative;
        this.mediaFrame = mediaFrame;
        this.videoFrame = videoFrame;
        this.photoFrame = photoFrame;
        this.audioFrame = audioFrame;
        this.pollFrame = pollFrame;
        this.linkFrame = linkFrame;
        this.containerFrame = containerFrame;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.shapeImage = shapeImage;
        this.statusImage = statusImage;
        this.attachmentImage = attachmentImage;
        // The nested binding object is kept exactly as passed; nothing in this constructor drives
        // its own rebinding.
        this.toolbarBinding = toolbarBinding;
        this.footerLayout = footerLayout;
        this.menuIcon = menuIcon;
        this.arrowIcon = arrowIcon;
        this.starIcon = starIcon;
        this.checkIcon = checkIcon;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        // row11 is assigned among the lower-numbered rows; the order of these statements has no
        // effect because each writes a distinct field and none reads another.
        this.row11 = row11;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.overlayRelative = overlayRelative;
        this.row15 = row15;
        this.bottomRelative = bottomRelative;
        this.separatorView = separatorView;
        this.dismissIcon = dismissIcon;
        this.cardRelative = cardRelative;
        this.loadingBar = loadingBar;
        this.ratingBar = ratingBar;
        this.listView1 = listView1;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.listView4 = listView4;
        this.relative2 = relative2;
        this.row3Linear = row3Linear;
        this.relative3 = relative3;
        this.relative4 = relative4;
        this.progressSeek = progressSeek;
        this.captionText = captionText;
        this.titleText = titleText;
        this.textRelative = textRelative;
        this.subtitleText = subtitleText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.timeText = timeText;
        this.dateText = dateText;
        this.hintText = hintText;
        this.countText = countText;
        this.durationText = durationText;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.emptyText = emptyText;
        this.captionText2 = captionText2;
        // The video view and the two WebViews are only stored; starting playback or loading a page
        // is done by code outside this class that holds the binding.
        this.videoView = videoView;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.webView1 = webView1;
        this.webView2 = webView2;


    }
}
