package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class JsonUtil {
    private JsonUtil() {
    }

    /** Parses a reply; text that is not a JSON object throws. */
    public static JsonResult parse(String json) {
        return new JsonResult(JsonParser.parseString(json).getAsJsonObject());
    }

    /** The text under a key of a JSON object, or "" when the text is no object or has no such key. */
    public static String getString(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement value = object.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
