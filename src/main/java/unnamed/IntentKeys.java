package unnamed;

/** The names of the extras the screens are opened with. */
public final class IntentKeys {
    public static final String PUSH_BEAN = "push_bean";
    public static final String USER_ID = "userid";
    public static final String OTHER_USER_INFO = "otheruserinfo";
    public static final String TREND_ID = "trendid";
    public static final String TREND = "trend";
    public static final String NEW_USER_INFO = "new_user_info";

    private IntentKeys() {
    }
}
