/*
 * Fans a phone-number lookup result out to every listener queued on the owner and uploads one log
 * record per listener, then empties the owner's shared phoneInfoListeners list. The next result
 * therefore starts with no listeners queued. Each upload carries the full timing and retry details
 * held in this object, plus a flag that reports whether several listeners were waiting.
 */
package app.auth;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

/**
 * 获取号码接口回调
 */
public final class PhoneInfoNotifier implements Runnable {
    public final SdkInitializer owner;
    public final int code;
    public final int processName;
    public final String result;
    public final String operator;
    public final int networkType;
    public final String extra;
    public final int errorCode;
    public final int retryCount;
    public final long startTime;
    public final long endTime;
    public final long elapsedTime;

    public PhoneInfoNotifier(int code, int processName, int networkType, int errorCode, int retryCount, long startTime, long endTime, long elapsedTime, String result, String operator, String extra, SdkInitializer owner) {
        this.owner = owner;
        this.code = code;
        this.processName = processName;
        this.result = result;
        this.operator = operator;
        this.networkType = networkType;
        this.extra = extra;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final void run() {
        try {
            // The flag becomes true once more than one listener is queued; the log line reads it
            // before that check, so the first log can show false while its upload already shows
            // true. With two listeners the sequence is log false, upload true, log true, upload
            // true.
            boolean z = false;
            for (GetPhoneInfoListener onGetMobileNumberCallBack : this.owner.phoneInfoListeners) {
                ShanYanUtil.logDebug("ProcessShanYanLogger", "getPhoneInfoCallBack code", this.code, "processName",
                        this.processName, "result", this.result, "operator", this.operator, "isAdd", z);
                onGetMobileNumberCallBack.getPhoneInfoStatus(this.code, this.result);
                if (this.owner.phoneInfoListeners.size() > 1) {
                    z = true;
                }
                LogUploader.getInstance().upload(this.code, this.networkType, this.result, this.extra, this.operator, this.processName,
                        this.errorCode, this.retryCount, this.startTime, this.endTime, this.elapsedTime, z);
            }
            // This line is reached only if every listener returned normally; an exception from one
            // skips the remaining listeners and leaves the list uncleared.
            this.owner.phoneInfoListeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "getPhoneInfoCallBack Exception", e);
        }
    }
}
