package unnamed;

import com.google.gson.JsonParser;

public final class JsonUtil {
    private JsonUtil() {
    }

    /** Parses a reply; text that is not a JSON object throws. */
    public static JsonResult parse(String json) {
        return new JsonResult(JsonParser.parseString(json).getAsJsonObject());
    }
}
