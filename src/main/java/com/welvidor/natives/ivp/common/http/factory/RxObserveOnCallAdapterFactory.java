/*
 * Wraps the next Observable call adapter so every Observable it produces delivers results on the
 * Android main thread.
 */
package com.welvidor.natives.ivp.common.http.factory;

import com.welvidor.ivp.core.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RxObserveOnCallAdapterFactory extends CallAdapter.Factory {
    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null for other return types lets Retrofit try the next factory.
        if (CallAdapter.Factory.getRawType(returnType) != Observable.class) {
            return null;
        }

        // The delegate is found among the factories registered after this one, so an RxJava 2
        // factory has to be added after it.
        final CallAdapter<Object, ?> delegate = (CallAdapter<Object, ?>) retrofit.nextCallAdapter(this, returnType, annotations);

        return new CallAdapter<Object, Observable<?>>() {
            @Override
            public Type responseType() {
                // Reporting the delegate's response type keeps body conversion the same as without
                // the wrapper.
                return delegate.responseType();
            }

            @Override
            public Observable<?> adapt(Call<Object> call) {
                Observable observable = (Observable) delegate.adapt(call);
                Log.i("switch to main thread");
                // Only downstream operators and the subscriber move to the main thread. The call
                // itself runs wherever the delegate schedules it.
                return observable.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
