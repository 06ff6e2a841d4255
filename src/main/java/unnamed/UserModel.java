package unnamed;

import com.mm.michat.home.params.UserlistReqParam;

/**
 * The user lists of the nearlist categories.
 */
public class UserModel {
    /**
     * The page of param.tab after param.lasttime (0 for the first page). On success the page and
     * the cursor for the next one are put into param, which the callback then gets.
     */
    public void getUserList(UserlistReqParam param, ApiCallback<UserlistReqParam> callback) {
        HttpApi.post("user/list", HttpApi.params("tab", param.tab, "lasttime", String.valueOf(param.lasttime),
                "latitude", param.latitude, "longitude", param.longitude), HttpApi.data(UserlistReqParam.class), new ApiCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam page) {
                param.lasttime = page.lasttime;
                param.dataList = page.dataList;
                callback.onSuccess(param);
            }

            @Override
            public void onFail(int errno, String message) {
                callback.onFail(errno, message);
            }
        });
    }
}
