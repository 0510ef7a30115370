/*
 * Keeps one shared, self-retrying OkHttp WebSocket stream per URL and hands it to any number of
 * subscribers. createConnection builds the stream from a WebSocketOnSubscribe, retries it after
 * IOExceptions or timeouts, and caches it in observables. Each socket that opens is also cached in
 * sockets, so a later subscriber first receives an open event. When the last subscriber leaves,
 * the socket is cancelled and both maps are cleared. Listener callbacks turn socket events into
 * WebSocketInfo items, and closing, close and failure events are also reported through postStatus.
 */
package com.welvidor.natives.ivp.common.http.websocket;

import android.os.SystemClock;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.common.http.NetManager;
import com.welvidor.natives.ivp.common.http.function.EnvelopingFunction;
import com.welvidor.natives.ivp.common.http.networkapi.BaseApi;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class RxWebSocket {
    /**
     * Keyed by URL. An entry lives from the first createConnection for that URL until onDispose
     * removes it, so repeat calls reuse the same shared stream.
     */
    public final Map<String, Observable<WebSocketInfo>> observables = new ConcurrentHashMap<>();
    /**
     * Holds sockets that reported open. The close and failure handlers remove an entry only if it
     * is still the same socket, so an old socket ending cannot evict a newer one.
     */
    public final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    public static RxWebSocket instance;
    /**
     * One counter is shared by all URLs and reset to zero on every createConnection call. Within
     * this class it only feeds the retry log line.
     */
    public int reconnectTimes;
    /**
     * The wait before a reconnect, in reconnectTimeUnit. subscribe replaces a wait of 0 ms with
     * 1000 ms.
     */
    public long reconnectInterval = 1;
    /**
     * Passed with timeoutUnit to the client builder's d0 call each time a socket opens, so
     * setTimeout affects only sockets opened afterward.
     */
    public long timeout = 15;
    public TimeUnit reconnectTimeUnit = TimeUnit.SECONDS;
    public TimeUnit timeoutUnit = TimeUnit.SECONDS;
    public OkHttpClient client;

    /**
     * Creates the instance lazily under a class lock. It checks again inside the lock, so threads
     * racing past the first check build only one instance.
     */
    public static RxWebSocket getInstance() {
        if (instance == null) {
            synchronized (RxWebSocket.class) {
                if (instance == null) instance = new RxWebSocket();
            }
        }
        return instance;
    }

    public RxWebSocket() {
        client = BaseApi.getHttpClient();
    }

    public Observable<WebSocketInfo> connect(String url) {
        // The 30-day delay goes to the timeout operator, so a TimeoutException, and the retry it
        // allows, comes only after that long with no item.
        return createConnection(url, 30, TimeUnit.DAYS);
    }

    public final Observable<WebSocketInfo> createConnection(final String url, final long delay, final TimeUnit timeUnit) {
        Observable<WebSocketInfo> observable = observables.get(url);
        reconnectTimes = 0;
        // The first caller for a URL builds the pipeline. retry sits after timeout, so timeouts
        // are retried. doOnDispose and doOnNext sit before share, so they run once for the
        // upstream rather than once per subscriber.
        if (observable == null) {
            observable = Observable
                    .create(new WebSocketOnSubscribe(url))
                    .timeout(delay, timeUnit)
                    // Only network errors and timeouts trigger a reconnect.
                    .retry((throwable) -> {
                        // Counts every error, including the ones that are not retried.
                        reconnectTimes++;
                        boolean shouldRetry = false;
                        if (throwable instanceof IOException || throwable instanceof TimeoutException) {
                            shouldRetry = true;
                        }
                        Timber.log("WebSocket reconnect times: " + reconnectTimes + ", retry? " + shouldRetry);
                        return shouldRetry;
                    })
                    .doOnDispose(() -> onDispose(url))
                    .doOnNext((webSocketInfo) -> onConnected(url, webSocketInfo))
                    .share()
                    .subscribeOn(Schedulers.d())
                    .observeOn(AndroidSchedulers.c());
            observables.put(url, observable);
        } else {
            // share does not replay past items, so a new subscriber to an already open stream
            // would never see the open event. One is prepended with startWith.
            WebSocket webSocket = sockets.get(url);
            if (webSocket != null) {
                return observable.startWith(new WebSocketInfo(webSocket, true))
                        .observeOn(AndroidSchedulers.c());
            }
        }
        return observable.observeOn(AndroidSchedulers.c());
    }

    /**
     * Runs when the shared upstream is disposed. It cancels the socket and drops both cache
     * entries, so the next createConnection for this URL builds a fresh stream.
     */
    public final void onDispose(String url) throws Exception {
        Timber.log("onDispose: " + url);
        WebSocket webSocket = sockets.get(url);
        if (webSocket != null) {
            webSocket.cancel();
        }
        observables.remove(url);
        sockets.remove(url);
    }

    /**
     * Only open events are recorded. Text, bytes and reconnect items carry a false open flag and
     * are ignored here.
     */
    public final void onConnected(String url, WebSocketInfo webSocketInfo) throws Exception {
        if (webSocketInfo.isOpen()) {
            sockets.put(url, webSocketInfo.getWebSocket());
        }
    }

    public void setTimeout(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeoutUnit = timeUnit;
    }

    public void setReconnectInterval(long delay, TimeUnit timeUnit) {
        this.reconnectInterval = delay;
        this.reconnectTimeUnit = timeUnit;
    }

    /**
     * One instance serves a stream and is reused by every retry. Its webSocket field therefore
     * still holds the previous attempt's socket, which is how subscribe tells a reconnect from a
     * first connect.
     */
    public final class WebSocketOnSubscribe implements ObservableOnSubscribe<WebSocketInfo> {

        public String url;
        public WebSocket webSocket;

        public WebSocketOnSubscribe(String url) {
            this.url = url;
        }

        @Override
        public void subscribe(ObservableEmitter<WebSocketInfo> e) {
            // A previous socket exists, so this is a reconnect: wait before opening again.
            if (webSocket != null && !"main".equals(Thread.currentThread().getName())) {
                // With the defaults, 1 second converts to 1000 ms. An interval of 0 converts to 0
                // ms and is replaced by 1000 ms. On a thread named main, the wait and the
                // reconnect item are skipped.
                long millis = reconnectTimeUnit.toMillis(reconnectInterval);
                SystemClock.sleep(millis == 0 ? 1000 : millis);
                e.onNext(WebSocketInfo.createReconnect());
            }
            if (webSocket != null) {
                webSocket.cancel();
            }
            openSocket(e);
        }

        public final void openSocket(ObservableEmitter<WebSocketInfo> emitter) {

            Request request = new Request.Builder()
                    .B(url)
                    .build();
            // Rebuilds and replaces the shared client on every open, so the current timeout and
            // timeoutUnit apply. Later openings start from this rebuilt client.
            client = client.newBuilder()
                    .d0(timeout, timeoutUnit)
                    .build();
            // Keeping the socket here lets the next resubscription of this same instance cancel it
            // before opening another.
            webSocket = client.newWebSocket(request, new WebSocketListener() {

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    Log.i("WebSocket open: " + url);
                    // The socket is stored here as well as in onConnected. A socket that opens
                    // after its emitter was disposed is cancelled instead of tracked.
                    if (emitter.isDisposed()) {
                        webSocket.cancel();
                        return;
                    }
                    sockets.put(url, webSocket);
                    emitter.onNext(new WebSocketInfo(webSocket, true));
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if (!emitter.isDisposed())
                        emitter.onNext(new WebSocketInfo(webSocket, text));
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if (!emitter.isDisposed())
                        emitter.onNext(new WebSocketInfo(webSocket, bytes));
                }

                @Override
                public void b(WebSocket webSocket, int code, String reason) {
                    Log.debug("WebSocket: " + code + ", reason: " + reason);
                    postStatus("closing", "code: " + code + ", reason: " + reason);
                    webSocket.close(1000, null);
                }

                @Override
                public void a(WebSocket webSocket, int code, String reason) {
                    postStatus("closed", "code: " + code + ", reason: " + reason);
                    Log.debug("WebSocket: " + code + ", reason: " + reason);
                    // The cache entry is cleared only if it still points to this socket. The
                    // IOException passed on below is one of the types the retry predicate accepts.
                    if (sockets.get(url) == webSocket) sockets.remove(url);
                    if (!emitter.isDisposed())
                        emitter.a(new IOException("WebSocket closed: " + code + ", reason: " + reason));
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                    if (!emitter.isDisposed()) {
                        // An UnknownHostException is not reported through postStatus, though it is
                        // still passed to emitter.a.
                        if (!(t instanceof UnknownHostException)) {
                            postStatus("failure", t.toString());
                        }
                        emitter.a(t);
                        Log.e("WebSocket: isDisposed: " + emitter.isDisposed() + ", " + t + ", " + response);
                    } else {
                        Log.e("WebSocket: user close");
                    }
                    // The entry is cleared only if it still holds this socket, and then this side
                    // closes with code 1000, whether or not the emitter was disposed.
                    if (sockets.get(url) == webSocket) sockets.remove(url);
                    webSocket.close(1000, null);
                }
            });
        }
    }

    /**
     * Sends the status type and reason as request 10000 through NetManager. The subscriber's
     * onNext discards any result.
     */
    public final void postStatus(String status, String cause) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", status);
        params.put("reason", cause);
        NetManager.getInstance()
                .request(10000, NetManager.encodeParams(params))
                .k2(new EnvelopingFunction<>())
                .c(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }
}
