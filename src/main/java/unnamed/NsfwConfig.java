package unnamed;

/** The picture checks' settings from the system parameters. */
public final class NsfwConfig {
    public static int nsfwStatus;
    public static int nsfwCheckPeriod;
    public static int nsfwMinSexScore;
    public static int nsfwSexNum;

    private NsfwConfig() {
    }
}
