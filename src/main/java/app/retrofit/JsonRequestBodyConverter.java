/*
 * Turns a value into a JSON request body. The adapter writes the value through a JsonWriter from
 * gson into an in-memory okio Buffer as UTF-8. The bytes then become a RequestBody typed
 * application/json.
 */
package app.retrofit;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import json.JsonParser;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE;
    public final JsonParser gson;
    public final TypeAdapter jsonAdapter;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonParser gson, TypeAdapter jsonAdapter) {
        super();
        this.gson = gson;
        this.jsonAdapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = this.gson.newWriter(writer);

        this.jsonAdapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading the bytes before this could
        // miss characters still held by the OutputStreamWriter.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
