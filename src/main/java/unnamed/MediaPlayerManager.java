package unnamed;

/** A group of players of which one plays at a time. */
public abstract class MediaPlayerManager {
    /** The list position of the playing item, or -1 when none plays. */
    public abstract int getPlayingPosition();
}
