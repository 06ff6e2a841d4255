package unnamed;

/**
 * The stores of the cached server replies. The screens name the one cache of the "me" page under
 * several names; all of them are the store that PersonalInfoRequest writes.
 */
public final class PrefKeys {
    public static final String primaryStoreName = "api_cache";
    /** Where an older install kept the system parameters. */
    public static final String fallbackStoreName = KvStore.systemSettingName;
    public static final String STORE_NAME = primaryStoreName;
    public static final String personalInfoStore = primaryStoreName;
    public static final String personalCache = primaryStoreName;
    public static final String cacheName = primaryStoreName;
    public static final String personalCacheName = primaryStoreName;

    private PrefKeys() {
    }
}
