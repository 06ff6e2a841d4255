package unnamed;

public final class DebugFlags {
    /** When set, the parser nodes print what they do. */
    public static boolean enabled = false;

    private DebugFlags() {
    }
}
