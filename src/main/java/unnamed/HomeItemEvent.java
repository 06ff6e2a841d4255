package unnamed;

/** Posted when the home screen shows another tab, by its index. */
public class HomeItemEvent {
    private final String currentItem;

    public HomeItemEvent(String currentItem) {
        this.currentItem = currentItem;
    }

    public String getCurrentItem() {
        return currentItem;
    }
}
