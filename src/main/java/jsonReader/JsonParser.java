/*
 * One cursor over the input drives all parsing. parseObject resets text and pos, and each read
 * method then consumes one construct and leaves pos just past it, with readValue dispatching
 * nested values. peek returns the char 0 at the end of input, so lookahead never throws, and
 * running out of text fails whatever character test comes next. Because text and pos are fields,
 * one instance parses one document at a time.
 */
package jsonReader;

/**
 * Recursive-descent parser: turns JSON text into JsonObject and JsonArray trees. Strings become
 * String, whole numbers Long, other numbers Double, true/false Boolean and null a null value.
 * Malformed text throws IllegalArgumentException naming the position.
 */
public class JsonParser {
    /**
     * The input being parsed, replaced on each parseObject call.
     */
    private String text;
    /**
     * Index of the next unread character; every read method advances it past what it consumed.
     */
    private int pos;

    public JsonObject parseObject(String json) {
        text = json;
        pos = 0;
        skipWhitespace();
        // Only an object is accepted at top level, so empty text or "[1]" fails here.
        if (peek() != '{') {
            throw error("Expected '{'");
        }
        JsonObject result = readObject();
        skipWhitespace();
        // Trailing whitespace is allowed, but any other leftover such as "{} x" is rejected, so
        // the whole text must be one object.
        if (pos < text.length()) {
            throw error("Unexpected character after end of object");
        }
        return result;
    }

    /**
     * Picks a reader from the first non-blank character. Literals are matched by prefix, so
     * "trueX" yields true with pos on X, and the caller's separator check then throws.
     */
    private Object readValue() {
        skipWhitespace();
        char c = peek();
        if (c == '{') {
            return readObject();
        } else if (c == '[') {
            return readArray();
        } else if (c == '"') {
            return readString();
        } else if (c == '-' || (c >= '0' && c <= '9')) {
            return readNumber();
        } else if (text.startsWith("true", pos)) {
            pos += 4;
            return Boolean.TRUE;
        } else if (text.startsWith("false", pos)) {
            pos += 5;
            return Boolean.FALSE;
        } else if (text.startsWith("null", pos)) {
            pos += 4;
            // JSON null is stored as a Java null, so JsonObject getters cannot tell it apart from
            // an absent key.
            return null;
        }
        throw error("Unexpected value");
    }

    private JsonObject readObject() {
        JsonObject object = new JsonObject();
        // Steps over the opening brace that the caller has already seen.
        pos++;
        skipWhitespace();
        if (peek() == '}') {
            pos++;
            return object;
        }
        // Each pass reads one key:value pair. The loop continues on a comma and ends after
        // consuming the closing brace, so a trailing comma makes readString fail on the missing
        // key.
        do {
            skipWhitespace();
            String key = readString();
            skipWhitespace();
            expect(':');
            // A repeated key overwrites the earlier value in the LinkedHashMap and keeps its first
            // position.
            object.put(key, readValue());
            skipWhitespace();
        } while (next(',', '}') == ',');
        return object;
    }

    private JsonArray readArray() {
        JsonArray array = new JsonArray();
        pos++;
        skipWhitespace();
        if (peek() == ']') {
            pos++;
            return array;
        }
        // Same comma loop as readObject; "[1 2]" fails because next then sees '2'.
        do {
            array.add(readValue());
            skipWhitespace();
        } while (next(',', ']') == ',');
        return array;
    }

    /**
     * Reads from the opening quote to the first unescaped quote and translates escapes as it goes.
     * pos ends just after the closing quote.
     */
    private String readString() {
        StringBuilder sb = new StringBuilder();
        expect('"');
        while (true) {
            if (pos >= text.length()) {
                throw error("Unterminated string");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            } else if (c != '\\') {
                sb.append(c);
                continue;
            }
            // The char 0 at end of text falls through to the default branch.
            char e = pos < text.length() ? text.charAt(pos++) : 0;
            switch (e) {
                case '"', '\\', '/' -> sb.append(e);
                case 'b' -> sb.append('\b');
                case 'f' -> sb.append('\f');
                case 'n' -> sb.append('\n');
                case 'r' -> sb.append('\r');
                case 't' -> sb.append('\t');
                case 'u' -> {
                    try {
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    } catch (RuntimeException ex) {
                        throw error("Bad unicode escape");
                    }
                    pos += 4;
                }
                default -> throw error("Bad escape");
            }
        }
    }

    /**
     * Scans sign, integer digits, optional fraction and exponent, then converts the scanned span:
     * "-2.5e1" clears whole and gives Double 25.0, while "1" gives Long 1.
     */
    private Number readNumber() {
        int start = pos;
        boolean whole = true;
        if (peek() == '-') {
            pos++;
        }
        // Requires at least one digit, so "-" and "1." throw Bad number.
        readDigits();
        if (peek() == '.') {
            pos++;
            whole = false;
            readDigits();
        }
        if (peek() == 'e' || peek() == 'E') {
            pos++;
            whole = false;
            if (peek() == '+' || peek() == '-') {
                pos++;
            }
            readDigits();
        }
        String number = text.substring(start, pos);
        // A whole number past the Long range, such as 9223372036854775808, fails parseLong and
        // comes back as a Double.
        if (whole) {
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException ex) {
                // too large for a Long: read as a Double below
            }
        }
        return Double.parseDouble(number);
    }

    private void readDigits() {
        int start = pos;
        while (peek() >= '0' && peek() <= '9') {
            pos++;
        }
        if (pos == start) {
            throw error("Bad number");
        }
    }

    private void skipWhitespace() {
        // Only space, tab, CR and LF are skipped.
        while (pos < text.length() && " \t\r\n".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
    }

    private char peek() {
        return pos < text.length() ? text.charAt(pos) : 0;
    }

    private void expect(char c) {
        if (peek() != c) {
            throw error("Expected '" + c + "'");
        }
        pos++;
    }

    /**
     * Consumes and returns whichever of the two expected characters comes next, which lets the
     * list loops decide whether to continue.
     */
    private char next(char a, char b) {
        char c = peek();
        if (c != a && c != b) {
            throw error("Expected '" + a + "' or '" + b + "'");
        }
        pos++;
        return c;
    }

    /**
     * Returns rather than throws, so callers write throw error(...) and the compiler sees that
     * path end; the message carries pos at the moment of failure.
     */
    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at position " + pos);
    }
}
