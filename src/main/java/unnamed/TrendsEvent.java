package unnamed;

import java.util.List;

/** Events of posting a trend. */
public class TrendsEvent {
    /** Posted when a trend was posted (added) or its posting failed. */
    public static class PublishResultEvent {
        private final boolean added;

        public PublishResultEvent(boolean added) {
            this.added = added;
        }

        public boolean isAdded() {
            return added;
        }
    }

    /** Hands the chosen pictures or video to the post-a-trend screen. */
    public static class SelectDataEvent<T> {
        private final List<T> dataList;

        public SelectDataEvent(List<T> dataList) {
            this.dataList = dataList;
        }

        public List<T> getDataList() {
            return dataList;
        }
    }
}
