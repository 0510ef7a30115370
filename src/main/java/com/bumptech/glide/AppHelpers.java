package com.bumptech.glide;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.border2.MBorder;
import app.border2.MColorBorder;
import butterknife.internal.Utils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.MediaType;

/**
 * Shared app helpers: the chat message borders, media types, a continuation's dispatcher and the
 * application found from a context.
 */
public final class AppHelpers {
    /** The application, looked up once by its first user (see {@link #applicationOf}). */
    public static Application application;

    private AppHelpers() {
    }

    /** The default chat message border: id 0, a 30% opaque dark fill (#4D0D1123). */
    public static MBorder defaultBorder() {
        return new MBorder(0, new MColorBorder(new ColorDrawable(Color.parseColor("#4D0D1123")), false));
    }

    /** The border of a transparent room: id 2, a fill with zero alpha that takes space but draws nothing. */
    public static MBorder transparentBorder() {
        return new MBorder(2, new MColorBorder(new ColorDrawable(0), false));
    }

    /** The media type of a header value such as "application/json; charset=utf-8", null if it does not parse. */
    public static MediaType mediaType(String value) {
        return MediaType.parse(value);
    }

    /** The continuation wrapped by its dispatcher, so resuming it runs on the coroutine's thread. */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** The view with the id, cast to the field's type; throws naming the field when it is missing. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** The application that the context belongs to, or null without a context. */
    public static Application applicationOf(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            return (Application) app;
        }
        return context instanceof Application ? (Application) context : null;
    }
}
