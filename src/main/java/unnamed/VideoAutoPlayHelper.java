package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.michat.videoplayer.view.TrendVideoView;

/**
 * Plays a list's trend videos by themselves: when the list stops scrolling, the first visible row
 * whose video's middle lies between rangeTop and rangeBottom (px from the top of the screen)
 * plays, in the group of its key.
 */
public class VideoAutoPlayHelper {
    private final int videoViewId;
    private final int rangeTop;
    private final int rangeBottom;
    private int first;
    private int last = -1;

    public VideoAutoPlayHelper(int videoViewId, int rangeTop, int rangeBottom) {
        this.videoViewId = videoViewId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo(recyclerView);
        }
    }

    /** The rows first to last are on screen. */
    public void onScroll(RecyclerView recyclerView, int first, int last, int visibleCount) {
        this.first = first;
        this.last = last;
    }

    public void playVisibleVideo(RecyclerView recyclerView) {
        int[] location = new int[2];
        for (int position = first; position <= last; position++) {
            View row = recyclerView.getLayoutManager().findViewByPosition(position);
            View video = row == null ? null : row.findViewById(videoViewId);
            if (video instanceof TrendVideoView && video.isShown()) {
                video.getLocationOnScreen(location);
                int middle = location[1] + video.getHeight() / 2;
                if (middle >= rangeTop && middle <= rangeBottom) {
                    TrendVideoView view = (TrendVideoView) video;
                    TrendMediaPlayerManager.getInstance(view.getKey()).play(view);
                    return;
                }
            }
        }
    }
}
