package com.welvidor.natives.zcommon.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.user.UserDao;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older screens' requests: a JSON body POSTed to the app's server (ApiParams.getUrl, from the
 * current URL set) with the signed-in user's sessionId header; the answer comes back on the main
 * thread, to an HttpCallback (post) or as a Message to a ResponseListener (request).
 */
public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private ResponseListener listener;

    private HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient getInstance(Context context) {
        return new HttpClient(context);
    }

    /** A client whose request answers go to listener. */
    public static HttpClient with(Context context, ResponseListener listener) {
        HttpClient client = new HttpClient(context);
        client.listener = listener;
        return client;
    }

    /** Gets an answer as a Message: what is the action id (0 when no answer came), obj the answer's text, arg1 as given. */
    public interface ResponseListener {
        void onFetchResult(Message msg);
    }

    /**
     * What a request tells its screen, on the main thread. The int methods return the string
     * shown as a toast (0 for none).
     */
    public abstract static class HttpCallback {
        /** The server's answer (its code 200 or another, but the session's end). */
        public abstract void onSuccess(JSONObject result);

        /** The answer's code says the session is over (401, 10032). */
        public void onSessionExpired(JSONObject result) {
            ToastUtil.showShortResource(R.string.toast_common_session_error);
        }

        /** The server answered with an HTTP error. */
        public int onFailure() {
            return R.string.toast_common_server_error;
        }

        /** The server answered with an HTTP error, its body as JSON when it is (else null). */
        public void onFailure(JSONObject errorResponse) {
            toast(onFailure());
        }

        /** The answer could not be read. */
        public int onError() {
            return R.string.toast_common_server_error;
        }

        /** The server could not be reached. */
        public int onNetworkError() {
            return R.string.toast_common_net_error;
        }

        /** No answer in getTimeout() ms. */
        public int onTimeout() {
            return R.string.toast_common_net_error;
        }

        /** The longest wait for the whole request, in ms. */
        public int getTimeout() {
            return 15000;
        }
    }

    /** POSTs body (JSON text) to url; the answer goes to callback. */
    public void post(String url, String body, final HttpCallback callback) {
        OkHttpClient client = CLIENT.newBuilder().callTimeout(callback.getTimeout(), TimeUnit.MILLISECONDS).build();
        final android.app.Dialog progress = showProgress ? progressDialog() : null;
        client.newCall(build(url, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                boolean timeout = e instanceof InterruptedIOException;
                MAIN.post(() -> {
                    dismiss(progress);
                    toast(timeout ? callback.onTimeout() : callback.onNetworkError());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                int status = response.code();
                response.close();
                MAIN.post(() -> {
                    dismiss(progress);
                    JSONObject json = parse(text);
                    if (status != 200) {
                        callback.onFailure(json);
                    } else if (json == null) {
                        toast(callback.onError());
                    } else if (isSessionEnd(json.optInt("code"))) {
                        callback.onSessionExpired(json);
                    } else {
                        callback.onSuccess(json);
                    }
                });
            }
        });
    }

    /**
     * POSTs body for the action (to url, or to the action's URL when url is null); the listener
     * gets a Message whose what is actionId and obj the answer's text, or what 0 when no
     * answer came. arg1 is handed back in the Message.
     */
    public void request(final int actionId, String body, final int arg1, String url) {
        String target = url == null ? ApiParams.getUrl(actionId) : url;
        CLIENT.newCall(build(target, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(0, arg1, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                boolean ok = response.code() == 200;
                response.close();
                deliver(ok ? actionId : 0, arg1, ok ? text : null);
            }
        });
    }

    private void deliver(int what, int arg1, String text) {
        MAIN.post(() -> {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = text;
            listener.onFetchResult(msg);
        });
    }

    private static Request build(String url, String body) {
        String session = UserDao.getUser().getSessionId();
        return new Request.Builder().url(url).header("sessionId", session == null ? "" : session)
                .post(RequestBody.create(JSON, body)).build();
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    static boolean isSessionEnd(int code) {
        return code == 401 || code == 10032;
    }

    static void toast(int resId) {
        if (resId != 0) {
            ToastUtil.showShortResource(resId);
        }
    }

    private boolean showProgress;

    /** A callback whose onFailure is the int form alone (the older lists' request callback). */
    public abstract static class ResponseCallback extends HttpCallback {
    }

    /** Whether post shows a spinner dialog over the screen until the answer comes. */
    public HttpClient setShowProgress(Boolean show) {
        showProgress = Boolean.TRUE.equals(show);
        return this;
    }

    private android.app.Dialog progressDialog() {
        if (!(context instanceof android.app.Activity) || ((android.app.Activity) context).isFinishing()) {
            return null;
        }
        android.app.Dialog dialog = new android.app.Dialog(context);
        dialog.setContentView(new android.widget.ProgressBar(context));
        dialog.show();
        return dialog;
    }

    private static void dismiss(android.app.Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
