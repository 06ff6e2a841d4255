package unnamed;

/** The add cell of the post-a-trend grid was tapped. */
public interface OnAddClickListener {
    void onAddClick();
}
