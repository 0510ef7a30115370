/*
 * DataStore Serializer for the QqLoginPrefs protobuf message. readFrom parses the whole stream
 * with the generated parseFrom, and writeTo writes the message to the stream. getDefaultValue
 * supplies the empty default instance that DataStore uses when nothing is stored. The Continuation
 * parameters come from Kotlin suspend signatures; both methods finish without suspending and
 * return their result directly.
 */
package com.welvidor.ivp.core.data.datastore;

import androidx.datastore.core.CorruptionException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.welvidor.natives.ivp.QqLoginPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import datastore.Serializer;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class QqLoginPreferencesSerializer implements Serializer<QqLoginPrefs> {
    @Inject
    public QqLoginPreferencesSerializer() {
    }

    @Override
    @Nullable
    public Object readFrom(@NotNull InputStream inputStream, @NotNull Continuation<? super QqLoginPrefs> continuation)
            throws CorruptionException {
        // Malformed bytes surface as CorruptionException. Any other throwable, including an
        // IOException from the stream, passes through unchanged, because the outer catch rethrows
        // whatever it receives.
        try {
            try {
                QqLoginPrefs prefs = QqLoginPrefs.parseFrom(inputStream);
                // Throws if parseFrom returned null, so callers never receive a null message.
                Intrinsics.checkNotNullExpressionValue(prefs, "parseFrom(...)");
                return prefs;
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Cannot read proto.", e);
            }
        } catch (Throwable thrown) {
            // rethrows checked exceptions without declaring them
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public QqLoginPrefs getDefaultValue() {
        QqLoginPrefs defaultInstance = QqLoginPrefs.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    @Nullable
    public Object writeTo(@NotNull QqLoginPrefs qqLoginPrefs, @NotNull OutputStream outputStream, @NotNull Continuation<? super Unit> continuation)
            throws IOException {
        qqLoginPrefs.writeTo(outputStream);
        // Returning Unit.INSTANCE marks a completed suspend call whose result is Unit.
        return Unit.INSTANCE;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown with its real type.
     * The RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
