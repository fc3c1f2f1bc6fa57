/*
 * Checks that the converter builds a request body through the Gson and adapter it was given, so
 * that Gson's settings carry over. With serializeNulls, the null phone is written as null instead
 * of being dropped, and the non-ASCII name must come back intact after the body is written to an
 * okio Buffer and read as UTF-8.
 */
package app.converter;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

public class GsonRequestBodyConverterTest {
    @Test
    public void writesTheValueAsUtf8JsonWithItsGsonSettings() throws Exception {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // A LinkedHashMap keeps insertion order, so the expected JSON can fix "name" before
        // "phone".
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("name", "Zoë");
        value.put("phone", null);
        GsonRequestBodyConverter<Object> converter =
                new GsonRequestBodyConverter<>(gson, gson.getAdapter(Object.class));

        RequestBody body = converter.convert(value);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        assertEquals("{\"name\":\"Zoë\",\"phone\":null}", buffer.readUtf8());
    }
}
