package unnamed;

/** Names of the key-value stores the app keeps its cached server data in. */
public final class PrefKeys {
    /** The cache of server replies: the "me" page and the system parameters. */
    public static final String primaryStoreName = "data_cache";
    /** Read for the system parameters when the cache has none. */
    public static final String fallbackStoreName = KvStore.commonName;

    private PrefKeys() {
    }
}
