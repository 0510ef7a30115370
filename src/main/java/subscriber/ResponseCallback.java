package subscriber;

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

/** The older screens' callback of a request: the answer comes to onNext; errors as ApiSubscriber shows them. */
public abstract class ResponseCallback extends ApiSubscriber<Object> {
}
