/*
 * Receives the operator SDK's token result and routes it, by the type given at construction, to
 * one of three handlers: 0 to a CmccLoginHandler, 1 to a CmccAuthHandler, and any other value to a
 * CmccPrefetchHandler. Each branch turns a null response, a resultCode other than 103000, or a
 * missing or empty token into that handler's failure callback. An exception inside the try becomes
 * its exception callback. Only the login branch closes the SDK auth page and persists values to
 * preferences; the auth branch hands its record straight to the handler.
 */
package app.auth;

import android.content.Context;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

import strings.StringConcat;
import util.BackCallbackUtils;

/**
 * 取token接口的回调
 */
public final class TokenCallback implements GenTokenListener {
    /**
     * This value selects the branch in onGetTokenComplete. target must be an instance of the
     * matching handler class, since each branch casts it before its try block.
     */
    public final int type;
    public final Object target;

    public TokenCallback(int t, Object obj) {
        this.type = t;
        this.target = obj;
    }

    @Override
    public final void onGetTokenComplete(int code, JSONObject jsonObject) {
        // The callback's code argument is only logged; success or failure is decided from the
        // resultCode inside jsonObject.
        int t = type;
        Object obj = target;
        switch (t) {
            case 0: {
                CmccLoginHandler h = (CmccLoginHandler) obj;
                String tag;
                String token;
                String record;
                try {
                    ShanYanUtil.logVerbose("LogInfoShanYanLogger", "cm onGetTokenComplete", jsonObject, code);
                    // Called before any check and again in the catch block, so every outcome of
                    // this branch asks the auth page to close.
                    GenAuthnHelper.getInstance(h.context).quitAuthActivity();
                    if (jsonObject == null) {
                        h.onTokenFailure(-1, null, "login response isEmpty");
                        return;
                    }
                    // optInt yields 0 and optString yields an empty string when a key is absent,
                    // so a response without resultCode always counts as a failure.
                    int resultCode = jsonObject.optInt("resultCode");
                    String desc = jsonObject.optString("desc");
                    String traceId = jsonObject.optString("traceId");
                    // Both conditions must hold for success: a response with resultCode 103000 but
                    // no token key is still a failure.
                    if (!jsonObject.has("token") || resultCode != 103000) {
                        h.onTokenFailure(resultCode, desc, traceId);
                        return;
                    }
                    token = jsonObject.optString("token");
                    if (ShanYanUtil.isEmptyString(token)) {
                        // The failure detail is the literal text followed directly by the traceId,
                        // with no separator.
                        h.onTokenFailure(resultCode, desc, "token is empty" + traceId);
                        return;
                    }
                    // The value from i_2.b is kept in shared state and also written to preferences
                    // under cl_jm_f8 before the record is built.
                    SdkState.cmccCachedInfo = com.cmic.gen.sdk.f.i_2.b(h.context);
                    ShanYanUtil.putStringPref(h.context, "cl_jm_f8", SdkState.cmccCachedInfo);
                    Context context = h.context;
                    // A null operator makes this switch throw NullPointerException, which lands in
                    // the catch and is reported as an exception, not a failure. The tag marks the
                    // operator: h for CMHK, t for CTCC, u for CUCC and m for any other value. For
                    // example, operator CTCC with token abc builds the record from recordPrefix,
                    // recordExtra, a comma, t, and abc.
                    switch (h.operator) {
                        case "CMHK":
                            tag = "h,";
                            record = StringConcat.concat(new StringBuilder().append(h.recordPrefix), h.recordExtra, ",", tag, token);
                            break;
                        case "CTCC":
                            tag = "t,";
                            record = StringConcat.concat(new StringBuilder().append(h.recordPrefix), h.recordExtra, ",", tag, token);
                            break;
                        case "CUCC":
                            tag = "u,";
                            record = StringConcat.concat(new StringBuilder().append(h.recordPrefix), h.recordExtra, ",", tag, token);
                            break;
                        default:
                            tag = "m,";
                            record = StringConcat.concat(new StringBuilder().append(h.recordPrefix), h.recordExtra, ",", tag, token);
                            break;
                    }
                    // The record is persisted under cl_jm_f7 and loginOperator is set before
                    // onTokenSuccess, so the handler sees both already updated.
                    ShanYanUtil.putStringPref(context, "cl_jm_f7", record);
                    SdkState.loginOperator = h.operator;
                    h.onTokenSuccess(SdkState.loginOperator, h.process, h.startTime, h.stepStartTime);
                    return;
                } catch (Exception e) {
                    GenAuthnHelper.getInstance(h.context).quitAuthActivity();
                    // The exception path reports the operator type from AuthHelper rather than
                    // h.operator, unlike the auth branch below.
                    String operatorType = AuthHelper.getInstance().getOperatorType(h.context);
                    h.onTokenException(h.process, h.startTime, h.stepStartTime, operatorType, BackCallbackUtils.formatException("onGetTokenComplete Exception", e));
                    return;
                }
            }
            case 1: {
                CmccAuthHandler auth = (CmccAuthHandler) obj;
                String operator;
                String token;
                String tag;
                try {
                    ShanYanUtil.logVerbose("LogInfoShanYanLogger", "cm onGetTokenComplete", jsonObject, code);
                    // Unlike the login branch, this branch neither closes the auth page nor writes
                    // anything to preferences.
                    if (jsonObject == null) {
                        CmccAuthHandler.onTokenFailure(auth, -1, null, "auth response isEmpty");
                        return;
                    }
                    int resultCode = jsonObject.optInt("resultCode");
                    String desc = jsonObject.optString("desc");
                    String traceId = jsonObject.optString("traceId");
                    if (!jsonObject.has("token") || resultCode != 103000) {
                        CmccAuthHandler.onTokenFailure(auth, resultCode, desc, traceId);
                        return;
                    }
                    token = jsonObject.optString("token");
                    if (ShanYanUtil.isEmptyString(token)) {
                        CmccAuthHandler.onTokenFailure(auth, resultCode, desc, "token is empty" + traceId);
                        return;
                    }
                    operator = auth.operator;
                    // Uses the same tag scheme as the login branch. The built record goes directly
                    // to onTokenSuccess together with an empty string, and a null operator again
                    // falls into the catch.
                    switch (auth.operator) {
                        case "CMHK":
                            tag = "h,";
                            CmccAuthHandler.onTokenSuccess(auth, operator, StringConcat.concat(new StringBuilder().append(auth.recordPrefix), auth.recordExtra, ",", tag, token), "", auth.process, auth.startTime, auth.stepStartTime);
                            return;
                        case "CTCC":
                            tag = "t,";
                            CmccAuthHandler.onTokenSuccess(auth, operator, StringConcat.concat(new StringBuilder().append(auth.recordPrefix), auth.recordExtra, ",", tag, token), "", auth.process, auth.startTime, auth.stepStartTime);
                            return;
                        case "CUCC":
                            tag = "u,";
                            CmccAuthHandler.onTokenSuccess(auth, operator, StringConcat.concat(new StringBuilder().append(auth.recordPrefix), auth.recordExtra, ",", tag, token), "", auth.process, auth.startTime, auth.stepStartTime);
                            return;
                        default:
                            tag = "m,";
                            CmccAuthHandler.onTokenSuccess(auth, operator, StringConcat.concat(new StringBuilder().append(auth.recordPrefix), auth.recordExtra, ",", tag, token), "", auth.process, auth.startTime, auth.stepStartTime);
                            return;
                    }
                } catch (Exception e2) {
                    String currentOperator = auth.operator;
                    auth.onTokenException(auth.process, auth.startTime, auth.stepStartTime, currentOperator, BackCallbackUtils.formatException("mCMCCAuth onGetTokenComplete Exception", e2));
                    return;
                }
            }
            default: {
                CmccPrefetchHandler prefetch = (CmccPrefetchHandler) obj;
                try {
                    ShanYanUtil.logVerbose("LogInfoShanYanLogger", "cm onGetTokenComplete", jsonObject, code);
                    if (jsonObject == null) {
                        // A null response is reported with code -1 and no description.
                        CmccPrefetchHandler.onPrefetchFailure(prefetch, prefetch.requestCode, prefetch.requestName, prefetch.startTime, prefetch.stepStartTime, prefetch.endTime, -1, null, "cm response isEmpty");
                        return;
                    }
                    int resultCode = jsonObject.optInt("resultCode");
                    String desc = jsonObject.optString("desc");
                    String traceId = jsonObject.optString("traceId");
                    // This branch does not look for a token key. Success needs resultCode 103000
                    // and a non-empty value from i_2.b; 103000 with an empty value falls through
                    // to the failure call with the response's own code, desc and traceId.
                    if (resultCode == 103000) {
                        String cmccInfo = com.cmic.gen.sdk.f.i_2.b(prefetch.context);
                        if (!ShanYanUtil.isEmptyString(cmccInfo)) {
                            CmccPrefetchHandler.onPrefetchSuccess(prefetch, cmccInfo, resultCode);
                            return;
                        }
                    }
                    CmccPrefetchHandler.onPrefetchFailure(prefetch, prefetch.requestCode, prefetch.requestName, prefetch.startTime, prefetch.stepStartTime, prefetch.endTime, resultCode, desc, traceId);
                    return;
                } catch (Exception e3) {
                    // The formatted exception comes first, then requestName before requestCode, an
                    // argument order that differs from the failure calls above.
                    prefetch.onPrefetchException(BackCallbackUtils.formatException("cm onGetTokenComplete Exception", e3), prefetch.requestName, prefetch.requestCode, prefetch.startTime, prefetch.stepStartTime, prefetch.endTime);
                    return;
                }
            }
        }
    }
}
