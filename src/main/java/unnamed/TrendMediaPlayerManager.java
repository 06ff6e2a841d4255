/*
 * Keeps one player group per list key in a static map, and within a group at most one playing
 * video. play starts a view only while the group is active, and stops the previous video first.
 * pause and resume act on the group named by their key. The static release removes a group and
 * stops its video.
 */
package unnamed;

import com.mm.michat.videoplayer.view.TrendVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The trend videos of one list (by key): starting one stops the one that played before; the list
 * pauses, resumes and releases them together. Only an active group starts videos.
 */
public class TrendMediaPlayerManager extends MediaPlayerManager {
    private static final Map<String, TrendMediaPlayerManager> groups = new HashMap<>();
    private boolean active;
    private TrendVideoView playing;

    public static TrendMediaPlayerManager getInstance(String key) {
        TrendMediaPlayerManager group = groups.get(key);
        if (group == null) {
            group = new TrendMediaPlayerManager();
            groups.put(key, group);
        }
        return group;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void play(TrendVideoView view) {
        // Asking to play the view that is already playing does nothing, so that video does not
        // restart.
        if (!active || view == playing) {
            return;
        }
        if (playing != null) {
            playing.stopPlay();
        }
        playing = view;
        view.startPlay();
    }

    public void pause(String key) {
        // getInstance creates a group when the key is unknown, so pausing an unknown key leaves an
        // empty group in the map.
        TrendVideoView view = getInstance(key).playing;
        if (view != null) {
            view.pausePlay();
        }
    }

    public void resume(String key) {
        TrendVideoView view = getInstance(key).playing;
        if (view != null) {
            view.resumePlay();
        }
    }

    public static void release(String key) {
        TrendMediaPlayerManager group = groups.remove(key);
        if (group != null && group.playing != null) {
            group.playing.stopPlay();
        }
    }

    @Override
    public int getPlayingPosition() {
        // Returns -1 when nothing is playing.
        return playing == null ? -1 : playing.getPlayPosition();
    }
}
