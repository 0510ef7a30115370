package com.welvidor.natives.zcommon.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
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

    /** Uploads a file (the zone's voice) as upload does. */
    public static String uploadFile(String url, String filePath, String sessionId) {
        return upload(url, filePath, sessionId);
    }

    /**
     * Uploads the picture at filePath (decoded as bitmap), scaled down to fit maxWidth x maxHeight,
     * as a JPEG; null when there is no picture or the service could not be reached.
     */
    public static String uploadImage(String url, String filePath, Bitmap bitmap, float maxWidth, float maxHeight,
            String sessionId) {
        if (bitmap == null) {
            Logger.warn("HttpUploader", "no picture to upload: " + filePath);
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File jpeg = new File(filePath + ".upload.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.warn("HttpUploader", "could not write the picture: " + e);
            return null;
        }
        try {
            return upload(url, jpeg.getPath(), sessionId);
        } finally {
            jpeg.delete();
        }
    }
}
