/*
 * Carries one report's arguments, fixed at construction, to a background thread and hands them to
 * LogUploader.upload when run. Nothing is sent when the uploader's target is null. Any exception
 * from the upload is printed and logged rather than rethrown, so the executing thread is
 * unaffected.
 */
package app.auth;

public final class ReportTask implements Runnable {

    public final LogUploader reporter;
    public final int mode;
    public final int timeout;
    public final String token;
    public final String appId;
    public final String sign;
    public final int reportType;
    public final int errorCode;
    public final int simType;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final boolean bizResult;

    public ReportTask(LogUploader reporter, int mode, int timeout, String token, String appId, String sign, int type, int errorCode, int simType, long start, long end, long duration, boolean bizResult) {
        this.reporter = reporter;
        this.mode = mode;
        this.timeout = timeout;
        this.token = token;
        this.appId = appId;
        this.sign = sign;
        this.reportType = type;
        this.errorCode = errorCode;
        this.simType = simType;
        this.startTime = start;
        this.endTime = end;
        this.duration = duration;
        this.bizResult = bizResult;
    }

    @Override
    public final void run() {
        // All fields are final and are copied into locals, so every run of this task sends
        // identical arguments.
        LogUploader reporter = this.reporter;
        int mode = this.mode;
        int timeout = this.timeout;
        String token = this.token;
        String appId = this.appId;
        String sign = this.sign;
        int reportType = this.reportType;
        int errorCode = this.errorCode;
        int simType = this.simType;
        long startTime = this.startTime;
        long endTime = this.endTime;
        long duration = this.duration;
        boolean bizResult = this.bizResult;
        // getClass() on a null uploader throws NullPointerException here, before the try block
        // that logs failures.
        reporter.getClass();
        try {
            if (reporter.target == null) return;
            reporter.upload(mode, timeout, token, appId, sign, reportType, errorCode, simType, startTime, endTime, duration, bizResult);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("NetworkShanYanLogger", "Full report processing failed", e);
        }
    }
}
