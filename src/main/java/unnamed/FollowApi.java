package unnamed;

/**
 * Following other users, and withdrawing a report. Callbacks get the reply's whole text.
 */
public class FollowApi {
    /** Follows a user; source says where from and is not sent ("" from the profile). */
    public void follow(String source, String userid, ApiCallback<String> callback) {
        HttpApi.post("user/follow", HttpApi.params("userid", userid), HttpApi.BODY, callback);
    }

    public void unfollow(String userid, ApiCallback<String> callback) {
        HttpApi.post("user/unfollow", HttpApi.params("userid", userid), HttpApi.BODY, callback);
    }

    public void cancelReport(String userid, ApiCallback<String> callback) {
        HttpApi.post("user/report/cancel", HttpApi.params("userid", userid), HttpApi.BODY, callback);
    }
}
