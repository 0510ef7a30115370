package com.welvidor.natives.zcommon.util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads a file to the upload service as the multipart part "pic", on the calling thread. */
public final class HttpUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpUploader() {
    }

    /** The service's answer text, or null when the file is missing or the service could not be reached. */
    public static String upload(String url, String filePath, String sessionId) {
        File file = new File(filePath);
        if (!file.isFile()) {
            Logger.warn("HttpUploader", "no file to upload: " + filePath);
            return null;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pic", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).header("sessionId", sessionId == null ? "" : sessionId)
                .post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            Logger.warn("HttpUploader", "upload failed: " + e);
            return null;
        }
    }
}
