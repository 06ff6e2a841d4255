package unnamed;

/** A track's sample groups. */
public class SampleGroupBox {
    /** One run of samples that belong to one group. */
    public static class Entry {
    }
}
