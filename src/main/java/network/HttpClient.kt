package network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the app's Rx API requests: each request is made on the IO threads and its results are
 * handed to the main thread, where the screens' observers read them.
 */
object HttpClient {
    @JvmStatic
    fun getInstance(): HttpClient = this

    @JvmStatic
    fun instance(): HttpClient = this

    /** [request], made on the IO threads and observed on the main thread. */
    fun <T> request(request: Observable<T>): Observable<T> =
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Same as [request]. */
    fun <T> execute(request: Observable<T>): Observable<T> = request(request)
}
