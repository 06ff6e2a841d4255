package com.mm.michat.home.event;

/** The unread count of a kind of message changed. */
public class RefreshUnReadEvent {
    public final int count;
    public final UnReadType type;

    public RefreshUnReadEvent(int count, UnReadType type) {
        this.count = count;
        this.type = type;
    }

    public enum UnReadType {
        CHAT_MSG
    }

    /** Asks the home screen to refresh the unread badge of a tab (HomeActivity.UNREAD_TAB). */
    public static class RefreshEvent {
        public final boolean refresh;
        public final int tab;

        public RefreshEvent(boolean refresh, int tab) {
            this.refresh = refresh;
            this.tab = tab;
        }
    }
}
