package unnamed;

/** Posted when a home tab is shown, by the tab's name ("message" for the messages). */
public class PageEvent {
    private final String page;

    public PageEvent(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
