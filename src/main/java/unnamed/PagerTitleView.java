package unnamed;

/** A title of a CommonNavigator, shown by how selected it is. */
public interface PagerTitleView {
    /** From 0 (not selected) to 1 (selected), between while the pager scrolls. */
    void onSelect(float selected);
}
