/*
 * One document with every value kind and escape is parsed and read back through the getters. A
 * list of malformed inputs must each throw IllegalArgumentException, and JsonArray index bounds
 * are checked.
 */
package jsonReader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class JsonParserTest {
    @Test
    void readsBackWhatItParses() {
        // A leading CRLF and trailing tab confirm that whitespace around the object is skipped.
        JsonObject root = new JsonParser().parseObject("\r\n{\"a\": {\"b\": \"q\\\"\\\\\\/\\b\\f\\n\\r\\t\\u00e9\"},\r\n"
                + " \"list\": [{\"n\": 1, \"s\": \"one\"}, {\"n\": -2.5e1, \"t\": true, \"f\": false, \"z\": null,"
                + " \"s\": \"two\"}], \"empty\": []}\t ");
        assertEquals("q\"\\/\b\f\n\r\t\u00e9", root.getJsonObject("a").getString("b"));
        JsonArray list = root.getJsonArray("list");
        assertEquals(2, list.size());
        assertEquals("one", list.getJsonObject(0).getString("s"));
        assertEquals("two", list.getJsonObject(1).getString("s"));
        // "n" holds a number, so the String cast in getString fails instead of converting.
        assertThrows(ClassCastException.class, () -> list.getJsonObject(1).getString("n"));
        // A JSON null reads back as null, exactly as the absent key on the next line does.
        assertNull(list.getJsonObject(1).getString("z"));
        assertNull(root.getString("missing"));
        assertEquals(0, root.getJsonArray("empty").size());
    }

    @Test
    void rejectsMalformedText() {
        // Each entry fails at a different point: wrong top-level type, missing colon or comma,
        // unclosed object or string, unquoted key, bad literal, incomplete number, unknown escape
        // and trailing text.
        String[] bad = {"", "[1]", "{\"a\" 1}", "{\"a\": 1 \"b\": 2}", "{\"a\": [1 2]}", "{\"a\": 1",
                "{a: 1}", "{\"a\": \"open}", "{\"a\": tru}", "{\"a\": -}", "{\"a\": 1.}", "{\"a\": \"\\x\"}",
                "{} x"};
        for (String text : bad) {
            // The input is passed as the assertion message so that a failure names the case.
            assertThrows(IllegalArgumentException.class, () -> new JsonParser().parseObject(text), text);
        }
    }

    @Test
    void arrayIndexOutsideBoundsThrows() {
        JsonArray array = new JsonArray();
        array.add("x");
        // Both an index past the end and a negative index are expected to throw, unlike
        // JsonObject, which returns null for an absent key.
        assertThrows(IndexOutOfBoundsException.class, () -> array.getString(1));
        assertThrows(IndexOutOfBoundsException.class, () -> array.getJsonObject(-1));
    }
}
