// Stand-in for the B4A Audio library's anywheresoftware.b4a.audio.MediaPlayerStreamWrapper (written from this project's callers).
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

/**
 * Plays audio from a URL over android.media.MediaPlayer. Load prepares asynchronously and raises
 * <event>_streamready, or <event>_streamerror(message, code) on failure; <event>_complete at the end and
 * <event>_streambuffer(percent) while buffering.
 */
public class MediaPlayerStreamWrapper {
    private MediaPlayer mp;
    private BA ba;
    private String eventName;
    private boolean prepared;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (mp != null) mp.release();
        mp = new MediaPlayer();
        prepared = false;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer m) {
                prepared = true;
                raise("_streamready");
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer m, int what, int extra) {
                prepared = false;
                raise("_streamerror", "MediaPlayer error " + what, extra);
                return true;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) { raise("_complete"); }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer m, int percent) {
                if (MediaPlayerStreamWrapper.this.ba.subExists(MediaPlayerStreamWrapper.this.eventName + "_streambuffer"))
                    raise("_streambuffer", percent);
            }
        });
    }

    private void raise(String suffix, Object... params) {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + suffix, false, params);
    }

    /** Starts loading the stream; the result arrives as _streamready or _streamerror. */
    public void Load(BA ba, String url) {
        try {
            mp.reset();
            prepared = false;
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            raise("_streamerror", String.valueOf(e.getMessage()), 0);
        }
    }

    public boolean IsInitialized() { return mp != null; }

    public void Play() {
        if (prepared) mp.start();
    }

    public void Pause() {
        if (prepared && mp.isPlaying()) mp.pause();
    }

    /** Stops playing; the stream must be loaded again to play it. */
    public void Stop() {
        if (!prepared) return;
        prepared = false;
        try {
            mp.stop();
        } catch (IllegalStateException e) {
            // already stopped
        }
    }

    public boolean IsPlaying() {
        return prepared && mp.isPlaying();
    }

    /** Duration in milliseconds (0 while nothing is loaded). */
    public int getDuration() {
        if (!prepared) return 0;
        try {
            return mp.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Position in milliseconds. */
    public int getPosition() {
        if (!prepared) return 0;
        try {
            return mp.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void setPosition(int ms) {
        if (prepared) mp.seekTo(ms);
    }

    public void setLooping(boolean looping) { mp.setLooping(looping); }

    public void setVolume(float left, float right) { mp.setVolume(left, right); }
}
