/*
 * Bridges a Retrofit callback to a waiting coroutine. Each outcome resumes the given
 * CancellableContinuation once, with either the successful response body or a failed Result.
 */
package app.coroutine2;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class RetrofitCallback implements Callback {

    public final CancellableContinuation continuation;

    public RetrofitCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The failure becomes a failed Result, so the suspended caller sees t rethrown where it
        // resumes.
        continuation.resumeWith(ResultKt.createFailure(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Otherwise the response is wrapped in an HttpException failure instead of passing
        // its body on.
        if (response.isSuccessful()) {
            // A successful response with no body resumes the caller with null.
            continuation.resumeWith(response.body());
        } else {
            continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }
}
