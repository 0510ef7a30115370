/*
 * Hilt module that builds one Retrofit instance from NetManager and derives the MobileService
 * client from it; both are singleton-scoped, so consumers share them.
 */
package com.welvidor.natives.ivp.common.di

import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.networkapi.MobileService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        return NetManager.getInstance().buildRetrofit()
    }

    @Provides
    @Singleton
    fun provideMobileService(retrofit: Retrofit): MobileService {
        // Retrofit generates the MobileService implementation at runtime from the interface's
        // annotations.
        return retrofit.create(MobileService::class.java)
    }
}
