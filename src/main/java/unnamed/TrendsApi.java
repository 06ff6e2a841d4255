package unnamed;

import com.google.gson.reflect.TypeToken;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

/**
 * Requests about trends that are not one user's: a trend by id and the square's lists.
 */
public class TrendsApi {
    private static final TrendsApi INSTANCE = new TrendsApi();

    public static TrendsApi getInstance() {
        return INSTANCE;
    }

    public void getTrendDetail(String trendid, ApiCallback<TrendsModel> callback) {
        HttpApi.post("trends/detail", HttpApi.params("trendid", trendid), HttpApi.data(TrendsModel.class), callback);
    }

    /** A page (from 0) of a square list: type "new" (newest first) or "hot" (most liked first). */
    public void getTrendsList(String type, int page, ApiCallback<List<TrendsModel>> callback) {
        HttpApi.post("trends/list", HttpApi.params("type", type, "page", String.valueOf(page)),
                HttpApi.data(new TypeToken<List<TrendsModel>>() {
                }.getType()), callback);
    }
}
