package repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Response;

/**
 * Reads the server's error message ({"message": "..."}) from a refused response.
 */
public final class ResponseMessages {

    private ResponseMessages() {
    }

    public static String errorMessage(Response<?> response) {
        try {
            if (response.errorBody() != null) {
                String body = response.errorBody().string();
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("message")) {
                    return json.get("message").getAsString();
                }
            }
        } catch (Exception ignored) {
            // not JSON: fall back to the HTTP status below
        }
        return "HTTP " + response.code();
    }
}
