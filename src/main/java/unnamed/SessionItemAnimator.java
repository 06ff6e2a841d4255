package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The message list's animator: rows move, appear and go, but a changed row does not flash. */
public class SessionItemAnimator extends DefaultItemAnimator {
    public SessionItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
