package unnamed;

/** Events of a trend in a list. */
public class TrendEvents {
    /** Posted when the user liked a trend: its id, the change ("update_like") and the new state. */
    public static class LikeUpdate {
        public final String trendId;
        public final String type;
        public final boolean liked;

        public LikeUpdate(String trendId, String type, boolean liked) {
            this.trendId = trendId;
            this.type = type;
            this.liked = liked;
        }
    }
}
