package unnamed;

import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;

/**
 * The "me" page and the system parameters. Each raw reply is kept in the PrefKeys/CacheKeys
 * cache, from which the screens show it before the next reply arrives.
 */
public class PersonalInfoRequest {
    /** The "me" page: profile, counts, prices, switches and the menus; null if unreadable. */
    public void getPersonalList(ApiCallback<PersonalListBean> callback) {
        HttpApi.post("user/personal", HttpApi.params(), (root, body) -> {
            new KvStore(PrefKeys.primaryStoreName).putString(CacheKeys.Keys.personalList, body);
            return PersonalListBean.parseJsonData(body);
        }, callback);
    }

    /** The system parameters, cached when cache is true; null if unreadable. */
    public void getSysParam(boolean cache, ApiCallback<SysParamBean> callback) {
        HttpApi.post("sys/param", HttpApi.params(), (root, body) -> {
            if (cache) {
                new KvStore(PrefKeys.primaryStoreName).putString(CacheKeys.Keys.sysParam, body);
            }
            return SysParamBean.paseSysPamData(body);
        }, callback);
    }
}
