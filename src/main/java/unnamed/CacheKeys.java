package unnamed;

/** Keys of the cached server replies in PrefKeys.primaryStoreName. */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static final class Keys {
        /** The whole reply of the "me" page (menus, switches, prices), as PersonalListBean reads it. */
        public static final String personalList = "personal_list";
        /** The whole reply of the system parameters, as SysParamBean reads it. */
        public static final String sysParam = "sys_param";

        private Keys() {
        }
    }
}
