// Stand-in for the Giphy UI SDK (not served): a view of one gif; with no Giphy service it shows none.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.Media;

public class GPHMediaView extends AppCompatImageView {

    private Media media;

    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setMediaWithId(String id) {
        setMedia(new Media(id));
    }

    /** Whether the gif's placeholder background shows behind it. */
    public void setBackgroundVisible(boolean visible) {
        if (!visible) {
            setBackground(null);
        }
    }
}
