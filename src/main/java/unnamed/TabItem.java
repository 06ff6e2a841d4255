package unnamed;

/** One tab of a CommonTabLayout. */
public interface TabItem {
    String getTabTitle();
}
