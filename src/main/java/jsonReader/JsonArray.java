/*
 * Stores an ordered list of values of any type, appended with add and read back by position
 * through getters that cast to the requested type.
 */
package jsonReader;

import java.util.ArrayList;
import java.util.List;

public class JsonArray {
    private List<Object> elements = new ArrayList<>();

    public void add(Object value) {
        elements.add(value);
    }

    /**
     * An out-of-range index on a one-element array gives "Index: 1, Size: 1"; an element of
     * another type fails the cast with ClassCastException.
     */
    public String getString(int index) {
        if (index >= 0 && index < elements.size()) {
            return (String) elements.get(index);
        } else {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + elements.size());
        }
    }

    public JsonObject getJsonObject(int index) {
        if (index >= 0 && index < elements.size()) {
            return (JsonObject) elements.get(index);
        } else {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + elements.size());
        }
    }

    public int size() {
        return elements.size();
    }
}
