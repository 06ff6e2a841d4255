package unnamed;

/** Tells a tap on a view that shows data: which part (a number the view names) and its data. */
public interface ClickCallback {
    void onclick(int which, Object data);
}
