/*
 * Resumption state for ImTokenRepository.requestRongToken that also carries token and
 * tokenResponse fields; invokeSuspend stores the result, sets the sign bit of label and calls
 * requestRongToken again with this same object.
 */
package im.auth;

import com.welvidor.ivp.core.api.model.IMTokenResponse;

import app.core.SuspendContinuation;

public final class TokenFetchContinuation extends SuspendContinuation {

    public TokenFetchContinuation(ImTokenRepository repository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    public Object result;
    public int label;
    public final ImTokenRepository owner;
    public String token;
    public IMTokenResponse tokenResponse;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.requestRongToken(this);
    }
}
