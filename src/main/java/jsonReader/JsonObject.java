package jsonReader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Members are kept in insertion order as plain Objects; typed getters cast on read and return
 * null for an absent key.
 */
public class JsonObject {
    private Map<String, Object> members = new LinkedHashMap<>();

    /**
     * A repeated key replaces the earlier value but keeps the key's first position, because
     * LinkedHashMap keeps the original insertion order on re-insert.
     */
    public void put(String key, Object value) {
        members.put(key, value);
    }

    public String getString(String key) {
        return (String) members.get(key);
    }

    public JsonObject getJsonObject(String key) {
        return (JsonObject) members.get(key);
    }

    public JsonArray getJsonArray(String key) {
        return (JsonArray) members.get(key);
    }
}
