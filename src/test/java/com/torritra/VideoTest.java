/*
 * Opens FullVideoActivity with an intent that points at a media URL on the backend, and checks
 * what its first screen's controls do. The full-screen button finishes the activity. With camefrom
 * 'AGENDA', a tap on the player surface hides the bars and starts the ExoPlayer. With an empty
 * camefrom, the play button starts the VideoView. Nothing renders under Robolectric, so results
 * are read from the players' state and the VideoView shadow. The backend is started before each
 * test and stopped after it.
 */
package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.google.android.exoplayer2.Player;
import com.torritra.agchemsummit2022.R;
import com.torritra.di.Store;
import com.torritra.ui.activity.FullVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import backend.EventBackend;

/** The full-screen video player, opened from a video's controls; nothing renders here, so the players' state is read. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private EventBackend backend;
    private String path;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
        // TestBackend.start derives mediaBaseUrl from the API URL by replacing '/api/' with
        // '/media/', so this path points at the backend just started.
        path = Store.mediaBaseUrl + "keynote.mp4";
    }

    @After
    public void stop() {
        backend.stop();
    }

    private FullVideoActivity open(String cameFrom) {
        // videoDuration is 4000, the position both players are expected to start from; camefrom
        // decides which player a tap starts.
        Intent intent = new Intent().putExtra("videoPath", path).putExtra("videoDuration", 4000).putExtra("FULL_SCREEN_IND", "y").putExtra("camefrom", cameFrom);
        return Robolectric.buildActivity(FullVideoActivity.class, intent).setup().get();
    }

    @Test
    public void theFullScreenPlayersOwnButtonClosesIt() { // H23 (opening it: SessionPlayerTest.joiningASessionPlaysItsStream)
        FullVideoActivity player = open("");
        player.getFullScreenController().getFullScreenButton().performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aTapResumesTheSessionVideoWhereItWas() { // H24
        FullVideoActivity player = open("AGENDA");
        assertEquals(View.VISIBLE, player.findViewById(R.id.rlHeader).getVisibility());
        // The tap hides rlHeader and rlBottom, then loads the same path into the ExoPlayer with
        // playWhenReady set, at 4000 ms.
        player.findViewById(R.id.playerSurface).performClick();
        assertEquals(View.GONE, player.findViewById(R.id.rlHeader).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.rlBottom).getVisibility());
        Player exo = player.getPlayer();
        assertEquals(path, exo.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(exo.getPlayWhenReady());
        assertEquals(4000, exo.getCurrentPosition());
    }

    @Test
    public void thePlayButtonPlaysTheVideoFromWhereItWas() { // H25
        FullVideoActivity player = open("");
        // The play button hides itself and the thumbnail, and hands the path to the VideoView.
        player.findViewById(R.id.imgPlay).performClick();
        assertEquals(View.GONE, player.findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.imgThumbnail).getVisibility());
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(path, shadowOf(video).getVideoPath());
        // The shadow records the path and the START state, since nothing actually plays.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(4000, video.getCurrentPosition());
    }
}
