/*
 * One suspend lambda with two behaviours chosen by mode, each set by its own constructor. Mode 1
 * downloads a URL with Glide, gives the file name an extension and copies the file into a
 * directory. It can then ask the media scanner to index the copy, and it returns the new File or
 * null. Mode 0 is a paging check: when the last visible index reaches the end of a non-empty list
 * not yet reported at its current size, it records that size and calls the end callback. The five
 * captured fields hold different types per mode, and create rebuilds an instance of the same mode
 * for each run.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import app.ui2.CommonUtils;
import kotlinx.coroutines.DelayKt;
import app.callback.CallbackHub;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.LogHolder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public final class ImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for the paging check; any other value, including 1, takes the download path in create,
     * invoke and invokeSuspend.
     */
    public final int mode;
    /**
     * The target directory (File) in mode 1, the loaded count (MutableIntState) in mode 0.
     */
    public final Object $this$launchImmediateScope;
    /**
     * In mode 1 whether to run the media scanner; in mode 0 the disabled flag that skips the
     * check.
     */
    public final boolean $autoScan;
    /**
     * The file name (String) in mode 1, the last visible index (State) in mode 0.
     */
    public final Object $emittedCount;
    /**
     * The URL (String) in mode 1, the end callback (Function0) in mode 0.
     */
    public final Object $items;
    /**
     * The Context in mode 1, the URL list in mode 0.
     */
    public final Object $urls;

    public ImageSaver(Context appContext, String url, String fileName, File directory, boolean autoScan, Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.$urls = appContext;
        this.$items = url;
        this.$emittedCount = fileName;
        this.$this$launchImmediateScope = directory;
        this.$autoScan = autoScan;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:

                return new ImageSaver(this.$autoScan, (List) this.$urls, (Function0) this.$items, (State) this.$emittedCount, (MutableIntState) this.$this$launchImmediateScope, completion);
            default:
                return new ImageSaver((Context) this.$urls, (String) this.$items, (String) this.$emittedCount, (File) this.$this$launchImmediateScope, this.$autoScan, completion);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (mode) {
            case 0:
                ImageSaver task = (ImageSaver) create(coroutineScope, completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((ImageSaver) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int mode = this.mode;
            boolean autoScan = this.$autoScan;
            Object contentUri = this.$emittedCount;
            Object captured = this.$urls;
            Object caption = this.$this$launchImmediateScope;
            Object externalUrl = this.$items;
            switch (mode) {
                case 0:
                    MutableIntState index = (MutableIntState) caption;
                    List urls = (List) captured;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                    // A failure the lambda was resumed with is rethrown before any work is done.
                    ResultKt.throwOnFailure(result);
                    // A disabled check or an empty list does nothing and just returns Unit.
                    if (!autoScan && !urls.isEmpty()) {
                        State menuItemIndex = (State) contentUri;
                        float spacing = 8.0f; // the media grid's spacing, 8.dp in MediaComposables.kt (private there)
                        // onReachEnd runs only while index.getIntValue() differs from urls.size(), and
                        // index.setIntValue gets that size before the call. This guard is compared against
                        // the current list size.
                        if (((Number) menuItemIndex.getValue()).intValue() >= kotlin.collections.CollectionsKt.getLastIndex(urls) && index.getIntValue() != urls.size()) {
                            index.setIntValue(urls.size());
                            ((Function0) externalUrl).invoke();
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    String caption2 = (String) externalUrl;
                    File directory = (File) caption;
                    Context appContext = (Context) captured;
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;

                    ResultKt.throwOnFailure(result);
                    try {
                        com.bumptech.glide.RequestBuilder<File> requestBuilder = com.bumptech.glide.Glide.with(appContext.getApplicationContext()).downloadOnly().load(caption2);
                        com.bumptech.glide.request.FutureTarget<File> future = requestBuilder.submit();
                        // Blocks the calling thread until Glide has downloaded the file or failed;
                        // a failure surfaces as an Exception caught below.
                        File file = future.get();
                        LogHolder callbackHub = LogHolder.logger;
                        file.getPath();
                        Object[] logArgs = new Object[0];
                        callbackHub.getClass();
                        CallbackHub.logInfo(logArgs);
                        String externalUrl2 = (String) contentUri;
                        // The extension comes from the URL first, then from the content resolver's
                        // MIME type for the downloaded file, and finally falls back to jpg.
                        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(caption2);
                        if (fileExtensionFromUrl == null || fileExtensionFromUrl.length() == 0) {
                            String type = appContext.getContentResolver().getType(Uri.fromFile(file));
                            fileExtensionFromUrl = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                            if (fileExtensionFromUrl == null) {
                                fileExtensionFromUrl = "jpg";
                            }
                        }
                        // Example: a URL ending in a.png with file name photo saves photo.png,
                        // while photo.png is kept as is. The suffix test is case-sensitive and
                        // leaves out the dot.
                        if (!kotlin.text.StringsKt.endsWith(externalUrl2, fileExtensionFromUrl, false)) {
                            externalUrl2 = ((Object) externalUrl2) + "." + fileExtensionFromUrl;
                        }
                        // Missing parent directories are created before the output file is opened.
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        File file2 = new File(directory, externalUrl2);
                        file2.toString();
                        CallbackHub.logInfo();
                        // Copies with an 8 KB buffer. On a failure each open stream is closed with
                        // the error attached and the error is rethrown; on success the output is
                        // closed before the input.
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            try {
                                kotlin.io.ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            kotlin.io.CloseableKt.closeFinally(fileInputStream, th2);
                            throw th2;
                        }
                        fileInputStream.close();
                        if (autoScan) {
                            // No MIME types and no callback are passed, so the scanner works out
                            // the type itself and its completion isn't observed.
                            MediaScannerConnection.scanFile(appContext, new String[]{file2.getAbsolutePath()}, null, null);
                        }
                        return file2;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
            }
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unchanged, without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Mode 0 constructor: disabled skips the check, and loadedCount remembers the list size
     * already reported to onReachEnd.
     */
    public ImageSaver(boolean disabled, List urls, Function0 onReachEnd, State lastVisibleIndex, MutableIntState loadedCount, Continuation completion) {
        super(2, completion);
        this.mode = 0;
        this.$autoScan = disabled;
        this.$urls = urls;
        this.$items = onReachEnd;
        this.$emittedCount = lastVisibleIndex;
        this.$this$launchImmediateScope = loadedCount;
    }

    /**
     * Throws any Throwable without a throws declaration by casting it through the type parameter.
     * It never returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
