/*
 * Parses an embedded JSON document with the jsonReader parser, then walks from the root object
 * into the first entry of its "results" array and prints the user's first name, last name and
 * email. Data goes from a string literal through JsonParser.parseObject into a tree of JsonObject
 * and JsonArray values, which is read with typed getters. If getJsonArray yields null or an empty
 * array, a fallback message is printed instead.
 */
import jsonReader.JsonArray;
import jsonReader.JsonObject;
import jsonReader.JsonParser;

public class Main {
    public static void main(String[] args) {
        // The literal has CRLF line breaks and indentation between tokens; below, only "results",
        // its nested "user" object, and that object's "name" and "email" fields are read, and
        // every other field is ignored.
        String jsonString = "{\r\n" +
                            "    \"results\": [\r\n" +
                            "        {\r\n" +
                            "            \"user\": {\r\n" +
                            "                \"gender\": \"female\",\r\n" +
                            "                \"name\": {\r\n" +
                            "                    \"title\": \"ms\",\r\n" +
                            "                    \"first\": \"jessica\",\r\n" +
                            "                    \"last\": \"gilbert\"\r\n" +
                            "                },\r\n" +
                            "                \"location\": {\r\n" +
                            "                    \"street\": \"2822 school lane\",\r\n" +
                            "                    \"city\": \"loughrea\",\r\n" +
                            "                    \"state\": \"new hampshire\",\r\n" +
                            "                    \"zip\": 87833\r\n" +
                            "                },\r\n" +
                            "                \"email\": \"jessica.gilbert@example.com\",\r\n" +
                            "                \"username\": \"lazypeacock847\",\r\n" +
                            "                \"password\": \"sasha1\",\r\n" +
                            "                \"salt\": \"UWlyYzHg\",\r\n" +
                            "                \"md5\": \"d62c63133fe456276ee9f616c5098e03\",\r\n" +
                            "                \"sha1\": \"a38475897fb7ea1ec2f3fcd3678543d8bf0e1826\",\r\n" +
                            "                \"sha256\": \"f14408b403db83ba55b7cb9e4edd36854c74b2c8b257a1afb3bd400226884f95\",\r\n" +
                            "                \"registered\": 1227182851,\r\n" +
                            "                \"dob\": 1015788237,\r\n" +
                            "                \"phone\": \"061-690-5676\",\r\n" +
                            "                \"cell\": \"081-821-4756\",\r\n" +
                            "                \"PPS\": \"5383477T\",\r\n" +
                            "                \"picture\": {\r\n" +
                            "                    \"large\": \"https://randomuser.me/api/portraits/women/26.jpg\",\r\n" +
                            "                    \"medium\": \"https://randomuser.me/api/portraits/med/women/26.jpg\",\r\n" +
                            "                    \"thumbnail\": \"https://randomuser.me/api/portraits/thumb/women/26.jpg\"\r\n" +
                            "                }\r\n" +
                            "            }\r\n" +
                            "        }\r\n" +
                            "    ],\r\n" +
                            "    \"nationality\": \"IE\",\r\n" +
                            "    \"seed\": \"02fdb2302fe0482009\",\r\n" +
                            "    \"version\": \"0.8\"\r\n" +
                            "}";

        JsonParser parser = new JsonParser();
        // The whole string is parsed at once, and the returned root object is the only entry point
        // for the lookups that follow.
        JsonObject jsonObject = parser.parseObject(jsonString);

        // Naviguer dans les données JSON
        JsonArray results = jsonObject.getJsonArray("results");
        // The null check comes first so size() is never called on a missing array, and size() > 0
        // guarantees that index 0 passes JsonArray's bounds check instead of throwing
        // IndexOutOfBoundsException.
        if (results != null && results.size() > 0) {
            // JsonArray.getJsonObject casts the element, so a first result that is not an object
            // fails here with ClassCastException.
            JsonObject user = results.getJsonObject(0).getJsonObject("user");
            // The "name" object is looked up separately for each field, so each of these two lines
            // repeats the same lookup.
            String firstName = user.getJsonObject("name").getString("first");
            String lastName = user.getJsonObject("name").getString("last");
            String email = user.getString("email");

            System.out.println("Prénom : " + firstName);
            System.out.println("Nom : " + lastName);
            System.out.println("Email : " + email);
        } else {
            // This runs both when the key yields null and when the array has zero elements.
            System.out.println("Aucun résultat trouvé.");
        }
    }
}
