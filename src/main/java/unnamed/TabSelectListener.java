package unnamed;

/** Taps on the tabs of a CommonTabLayout. */
public interface TabSelectListener {
    /** Another tab than the current one was tapped; it is now the current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
