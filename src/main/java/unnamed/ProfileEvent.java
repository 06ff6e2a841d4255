package unnamed;

/** Profile changes that make an open profile reload. */
public class ProfileEvent {
    /** The profile should be loaded again. */
    public static class Refresh {
    }

    /** Something on the profile was changed. */
    public static class Change {
    }
}
