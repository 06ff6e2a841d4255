package unnamed;

/**
 * The keys of the cached server replies in the PrefKeys stores: the raw reply of the "me" page
 * (personalList, under each screen's name for it) and of the system parameters.
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static final class Keys {
        public static final String personalList = "personal_list";
        public static final String sysParam = "sys_param";
    }

    public static final class PersonalCache {
        public static final String personalInfo = Keys.personalList;
    }

    public static final class Personal {
        public static final String personalInfoKey = Keys.personalList;
        public static final String info = Keys.personalList;
        public static final String data = Keys.personalList;
        public static final String personalDataKey = Keys.personalList;
    }
}
