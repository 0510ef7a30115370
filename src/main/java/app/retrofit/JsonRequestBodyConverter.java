package app.retrofit;

import io.buffer.Buffer2;

import com.bumptech.glide.e_2;

import http.ContentType;
import http.RequestPayload;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import json.JsonAdapter;
import json.JsonParser;

import jsonstream.JsonStreamWriter;

import mediatypes.ContentTypeCompanion;

import retrofit2.l;

import streams.BufferOutputStream;

/**
 * Writes a value as UTF-8 JSON into a request body typed application/json with charset=UTF-8.
 */
public final class JsonRequestBodyConverter implements l {
    public static final ContentType JSON_MEDIA_TYPE;
    public final JsonParser gson;
    public final JsonAdapter jsonAdapter;

    static {
        ContentTypeCompanion companion = ContentType.COMPANION;
        JSON_MEDIA_TYPE = e_2.x("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonParser gson, JsonAdapter jsonAdapter) {
        super();
        this.gson = gson;
        this.jsonAdapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object value) {
        Buffer2 buffer = new Buffer2();
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
        JsonStreamWriter jsonWriter = this.gson.newWriter(writer);

        this.jsonAdapter.write(jsonWriter, value);
        // The writer must be closed before the buffer is read; otherwise characters still held by
        // the writer are missing from the body.
        jsonWriter.close();
        return RequestPayload.create(JSON_MEDIA_TYPE, buffer.readByteSequence(buffer.size));
    }
}
