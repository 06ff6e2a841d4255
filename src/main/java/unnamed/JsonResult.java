package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A server reply: the root object, its errno and its data object.
 */
public class JsonResult {
    private final JsonObject root;

    public JsonResult(JsonObject root) {
        this.root = root;
    }

    public JsonObject getObject() {
        return root;
    }

    /** The "data" object, or null when the reply has none. */
    public JsonObject getData() {
        JsonElement data = root.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    public int getErrno() {
        JsonElement errno = root.get("errno");
        return errno != null && !errno.isJsonNull() ? errno.getAsInt() : -1;
    }

    public boolean isSuccess() {
        return getErrno() == 0;
    }
}
