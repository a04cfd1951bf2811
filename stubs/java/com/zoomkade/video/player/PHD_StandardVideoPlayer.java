// Stand-in for the B4A library com.zoomkade.video.player (PHD_StandardVideoPlayer), written from the calls
// of com.torderia.children.actsooreh: a wrapper over the served cn.jzvd:jiaozivideoplayer 6.2.12 player
// (JZVideoPlayerStandard). Playback, full screen and release are the library's own; the library's static
// JZVideoPlayer.setJzUserAction hook (reached by actsooreh through JavaObject) reports the user actions.
// Under Robolectric, startVideo leaves the player in CURRENT_STATE_PREPARING (the TextureView never gets a
// surface, so the media is not opened); the full screen state, which the app reads, works as on a device.
package com.zoomkade.video.player;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

public class PHD_StandardVideoPlayer extends AbsObjectWrapper<JZVideoPlayerStandard> {
    public static final int SCREEN_LAYOUT_NORMAL = JZVideoPlayer.SCREEN_WINDOW_NORMAL;

    /** Creates a new player view in the activity (ba.context). The player raises no B4A events. */
    public void Initialize(BA ba, String eventName) {
        setObject(new JZVideoPlayerStandard(ba.context));
    }

    /** Sets the video URL, the screen layout (SCREEN_LAYOUT_NORMAL) and the title shown over the video. */
    public void Load2(String url, int screenLayout, String title) {
        getObject().setUp(url, screenLayout, title);
    }

    /** Starts the video (it becomes the library's current player). */
    public void Play() {
        getObject().startVideo();
    }

    /** Shows the playing video full screen over the activity, in the library's full screen orientation. */
    public void startFullscreenOrientation() {
        getObject().startWindowFullscreen();
    }

    /** True while the library's current player is the full screen one. */
    public boolean checkFullScreen() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        return current != null && current.currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN;
    }

    /**
     * Leaves full screen: playback goes back to the small player. The library ignores a back press within
     * 300 ms of a full screen switch (a double-tap guard for its own button); this call comes from the
     * app's Back handling, so the guard's time is cleared first.
     */
    public void setToSmallScreen() {
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        JZVideoPlayer.backPress();
    }

    /** Stops and releases every player (and the media), leaving full screen; same guard note as setToSmallScreen. */
    public void ReleaseAllVideos() {
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        JZVideoPlayer.releaseAllVideos();
    }
}
