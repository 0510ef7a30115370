package provider

import app.network.error.RetrofitFactory
import retrofit2.Retrofit

/** Builds the Retrofit that a RetrofitFactory's lazy retrofit holds, on its first read. */
class CallbackProvider(private val factory: RetrofitFactory) : () -> Retrofit {
    override fun invoke(): Retrofit = RetrofitFactory.createRetrofit()
}
