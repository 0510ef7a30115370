/*
 * When run, starts a ProcessLogger request, passing 3, a null payload and the stored start time
 * and deadline, then logs that phone-info fetching began.
 */
package app.auth;

public final class PhoneInfoTask implements Runnable {
    public final long startTime;
    public final long deadline;

    public PhoneInfoTask(long startTime, long deadline) {
        this.startTime = startTime;
        this.deadline = deadline;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProcessLogger.getInstance().startRequest(3, null, this.startTime, this.deadline);
        ShanYanUtil.logDebug("ProcessShanYanLogger", "getPhoneInfoMethod start ");
    }
}
