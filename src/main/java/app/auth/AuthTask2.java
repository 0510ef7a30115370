/*
 * Runs one of two start-up jobs chosen by action: 0 treats the payload as a CollectWoodRequest and
 * starts a token fetch, and any other value treats it as an AuthSession and starts authentication.
 * The three timing values pass unchanged into every downstream call. Exceptions in either job are
 * caught and reported through the payload's reportFailure, and the token job always resets
 * BaseFragment.pendingCount to 0.
 */
package app.auth;

import util.BackCallbackUtils;

public final class AuthTask2 implements Runnable {
    public final long startTime;
    public final int action;
    /**
     * Must be a CollectWoodRequest when action is 0 and an AuthSession otherwise; the cast comes
     * before the try, so a mismatch is not passed to reportFailure.
     */
    public final Object payload;
    public final long timeout;
    public final long expiry;

    public AuthTask2(Object payload, long startTime, long timeout, long expiry, int action) {
        this.action = action;
        this.payload = payload;
        this.startTime = startTime;
        this.timeout = timeout;
        this.expiry = expiry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentAction = action;
        Object target = payload;
        switch (currentAction) {
            case 0:
                long expiryMs = this.expiry;
                long timeoutMs = this.timeout;
                long startMs = this.startTime;
                final CollectWoodRequest request = (CollectWoodRequest) target;
                try {
                    String operatorType = AuthHelper.getInstance().getOperatorType(request.context);
                    // The delay in seconds comes from the cl_jm_e8 preference, default 4, and is
                    // scaled to milliseconds for the scheduler: 4 gives 4000 ms.
                    int delaySeconds = ShanYanUtil.getIntPref(request.context, "cl_jm_e8", 4);
                    TaskScheduler2.scheduleTask(operatorType, 1000L * delaySeconds, request.dialog, startMs, timeoutMs, startMs);
                    ShanYanUtil.logDebug("ProcessShanYanLogger", "startGetToken operator", operatorType, "delay", Integer.valueOf(delaySeconds));
                    // Map operator to index: CUCC -> 0, CTCC -> 1, others -> -1
                    final int hashCode = operatorType.hashCode();
                    int operatorIndex = -1;
                    // The hash test only narrows the choice; equals confirms the exact string, so
                    // another operator with a matching hash still gets -1.
                    if (hashCode != 2078865) {
                        if (hashCode == 2079826) {
                            if (operatorType.equals("CUCC")) {
                                operatorIndex = 0;
                            }
                        }
                    }
                    else if (operatorType.equals("CTCC")) {
                        operatorIndex = 1;
                    }
                    // Each branch reads its own channel preference and passes its own number to
                    // fetchToken: CUCC uses cl_jm_g3 and 4, CTCC cl_jm_g2 and 5, any other
                    // operator cl_jm_g1 and 3.
                    if (operatorIndex != 0) {
                        if (operatorIndex != 1) {
                            final String channelType = ShanYanUtil.getStringPref(request.context, "cl_jm_g1", "cm");
                            ShanYanUtil.logDebug("ProcessShanYanLogger", "cmChannelType", channelType);
                            CollectWoodRequest.fetchToken(request, operatorType, startMs, timeoutMs, expiryMs, "cl_jm_e3", 3, channelType);
                        } else {
                            final String channelType2 = ShanYanUtil.getStringPref(request.context, "cl_jm_g2", "ct");
                            ShanYanUtil.logDebug("ProcessShanYanLogger", "ctChannelType", channelType2);
                            CollectWoodRequest.fetchToken(request, operatorType, startMs, timeoutMs, expiryMs, "cl_jm_e5", 5, channelType2);
                        }
                    } else if (!ProcessLogger.getInstance().interceptRequest(4, startMs, timeoutMs, expiryMs, operatorType)) {
                        final String channelType3 = ShanYanUtil.getStringPref(request.context, "cl_jm_g3", "cu");
                        ShanYanUtil.logDebug("ProcessShanYanLogger", "cuChannelType", channelType3);
                        CollectWoodRequest.fetchToken(request, operatorType, startMs, timeoutMs, expiryMs, "cl_jm_e4", 4, channelType3);
                    } else {
                        // The finally block still runs on this return, so pendingCount is reset
                        // here too.
                        return;
                    }
                } catch (Exception e) {
                    // operatorType from the try block is out of scope here, so it is looked up
                    // again.
                    final String operatorType2 = AuthHelper.getInstance().getOperatorType(request.context);
                    request.reportFailure(this.startTime, this.timeout, this.expiry, operatorType2, "startGetToken Exception" + e);
                } finally {
                    BaseFragment.pendingCount.set(0);
                }
                return;
            default:
                AuthSession session = (AuthSession) target;
                try {
                    ShanYanUtil.checkPermissions(session.context);
                    Integer processName = 11;
                    ShanYanUtil.logDebug("ProcessShanYanLogger", "authStart processName", processName, "INIT_STATUS", BaseFragment.initStatus.get());
                    // Zero sends the request down the init path; any other status goes to
                    // continueAuth on the shared AuthSession instance, not the payload.
                    if (BaseFragment.initStatus.get() == 0) {
                        // A cl_jm_a6 value of exactly 1 disables the account: the flag is cleared
                        // and failure code 1032 is reported without starting init.
                        if (1 == ShanYanUtil.getIntPref(session.context, "cl_jm_a6", 0)) {
                            BaseFragment.accountEnabled= false;
                            session.repository.authFailed(1032, 1032, "禁用", "account disabled_", 11, AuthHelper.getInstance().getOperatorType(session.context), this.startTime, this.timeout, this.expiry);
                        } else {
                            TaskScheduler.getInstance().startInit(11, this.startTime, this.timeout);
                        }
                    } else {
                        AuthSession.getInstance().continueAuth(this.startTime, this.timeout, this.expiry);
                    }
                } catch (Exception e) {
                    session.reportFailure(this.startTime, this.timeout, this.expiry, AuthHelper.getInstance().getOperatorType(session.context), BackCallbackUtils.formatError("authStart Exception", e));
                }
                return;
        }
    }
}
