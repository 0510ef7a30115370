package observer

import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber

/**
 * The API call observer under the name these callers use: ApiSubscriber's handling of errors,
 * result errors and login expiry, with onNext left to the caller.
 */
abstract class ApiObserver<T> : ApiSubscriber<T>()
