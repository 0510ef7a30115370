/*
 * Handles the result of one log upload started by a LogUploader. A response counts as failed when
 * it is empty, is not valid JSON or has a nonzero status. On success it commits the current task's
 * entries, lowers the pending batch count and may start the next upload before passing the parsed
 * JSON on. A transport failure triggers one resend of the same params and token to a fallback
 * endpoint. Failures reach the uploader only when reportErrors is set, while onUploadSuccess runs
 * for every zero status.
 */
package app.auth;

import app.network.PooledHolder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传回调
 */
public final class UploadCallback extends ShanYanUtil {

    public final LogUploader uploader;
    public final boolean reportErrors;
    public final JSONObject params;
    public final String token;

    public UploadCallback(LogUploader uploader, boolean reportErrors, JSONObject params, String token) {
        this.uploader = uploader;
        this.reportErrors = reportErrors;
        this.params = params;
        this.token = token;
    }

    @Override
    public final void onResponse(String response) {
        LogUploader u = uploader;
        boolean report = reportErrors;
        try {
            logVerbose("NetworkShanYanLogger", "onSuccess", response);
            if (isEmptyString(response)) {
                if (report) {
                    u.onUploadFailed();
                }
                return;
            }

            JSONObject obj = new JSONObject(response);
            int status = obj.optInt("");

            if (status != 0) {
                if (report) {
                    u.onUploadFailed();
                }
                return;
            }

            if (report) {
                UploadTask t = u.currentTask;
                if (t != null) {
                    // Entries are committed before pendingBatches is lowered, so a batch is only
                    // counted as done after its entries are committed.
                    t.commit(t.entries);
                    u.pendingBatches--;
                }
                // keep draining remaining batches, at most 10 extra rounds
                if (u.pendingBatches > 0 && u.retryCount < 10) {
                    // retryCount lives on the shared uploader and is never reset here, so the cap
                    // of 10 covers all callbacks using that uploader.
                    u.retryCount++;
                    u.uploadNext();
                }
            }

            u.onUploadSuccess(obj);

        } catch (JSONException e) {
            logError("NetworkShanYanLogger", "Response parsing failed", e);
            if (report) {
                u.onUploadFailed();
            }
        }
    }

    @Override
    public final void onFailure(String errorCode, String errorMsg) {
        LogUploader u = uploader;
        JSONObject p = params;
        String t = token;
        boolean report = reportErrors;

        try {
            logVerbose("NetworkShanYanLogger", "onFailure", errorCode, errorMsg);
            // retry once against the fallback endpoint
            if (!u.fallbackTried) {
                // The flag is set before resending, so if the fallback request also fails, its
                // callback takes the else branch instead of resending again.
                u.fallbackTried = true;
                PooledHolder holder = new PooledHolder(u.client,
                        "https://logs.example/log/fdr/v3");
                u.send(holder, p, report, t);
            } else if (report) {
                u.onUploadFailed();
            }
        } catch (Exception e) {
            logError("NetworkShanYanLogger", "Failure handling failed", e);
        }
    }
}
