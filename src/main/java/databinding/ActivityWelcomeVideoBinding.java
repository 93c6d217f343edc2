package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.PlainBinding;

/**
 * Binding of the welcome video screen: the web player in its container, the player's controls and
 * overlay, and the content shown when no clip plays.
 */
public class ActivityWelcomeVideoBinding extends PlainBinding {
    public final View controlsLayout;
    public final View playerLayout;
    public final View overlayLayout;
    public final View contentLayout;
    public final View videoContainer;
    public final WebView webView;

    public ActivityWelcomeVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        controlsLayout = root.findViewById(R.id.controlsLayout);
        playerLayout = root.findViewById(R.id.playerLayout);
        overlayLayout = root.findViewById(R.id.overlayLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        videoContainer = root.findViewById(R.id.videoContainer);
        webView = root.findViewById(R.id.webView);
        setRootTag(root);
    }
}
