/*
 * Keeps an RSA public key string inside a DataStore-backed RemoteAppConfig and pushes each new
 * valid key into the shared RsaEncryptor. rsaPubKeyFlow reads the stored config and maps it to the
 * key string. updateRsaPubKey writes the key. The init block collects the flow on the IO
 * dispatcher and only replaces the encryptor's key after it passes every check.
 */
package com.welvidor.ivp.core.data.datastore

import android.util.Base64
import androidx.datastore.core.DataStore
import com.welvidor.ivp.core.di.Dispatcher
import com.welvidor.natives.emotion.RemoteAppConfig
import com.welvidor.ivp.core.di.IvpDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui2.LogHolder
import app.ui2.RsaEncryptor
import app.di.ProtoMessageWrapper
import java.io.IOException
import java.security.spec.X509EncodedKeySpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 远程APP配置仓库
 * 使用DataStore持久化RemoteAppConfig，并将其中的RSA公钥同步到加密器
 */
@Singleton
class RemoteAppConfigRepository @Inject constructor(
    // 用于持久化存储远程应用配置（包含rsa公钥）
    private val dataStore: DataStore<RemoteAppConfig>,
    @Dispatcher(IvpDispatchers.IO) ioDispatcher: CoroutineDispatcher, // 使用IO线程池 在后台收集公钥变化
) {
    // 协程作用域 用于管理后台任务
    private val scope =
        CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * RSA公钥流 对外暴露，允许其他组件监听公钥变化
     */
    val rsaPubKeyFlow: Flow<String> = dataStore.data
        .catch { exception ->
            // 异常处理逻辑
            if (exception is IOException) {
                // 读取磁盘失败
                LogHolder.logger.logFatal()
            } else {
                // Exceptions of other types are also swallowed here, so every read failure ends in
                // the default config below.
                LogHolder.logger.logVerbose()
            }
            // 异常处理：向Flow发射默认配置，确保程序不会因配置读取失败而崩溃
            emit(RemoteAppConfig.getDefaultInstance())
        }.map { remoteAppConfig ->
            // 映射转换：从RemoteAppConfig对象中提取RSA公钥
            remoteAppConfig.rsaPubKey
        }

    /**
     * 更新RSA公钥并写入DataStore
     */
    suspend fun updateRsaPubKey(rsaPubKey: String) {
        // updateData runs this transform on the latest stored value and persists the result, after
        // which dataStore.data, and so rsaPubKeyFlow, emits the new key.
        dataStore.updateData { currentConfig: RemoteAppConfig ->
            // 转换
            val builder: ProtoMessageWrapper = currentConfig.toBuilder()
            builder.setRsaPubKey(rsaPubKey)
            builder.build()
        }
    }

    /**
     * 初始化逻辑
     * 同步RSA公钥到加密器 建立公钥数据流与加密组件的同步关系
     */
    init {
        // Nothing here cancels this scope, so the collector runs for as long as the singleton
        // does.
        scope.launch {
            // 监听公钥变化
            rsaPubKeyFlow.collect { androidRsaPubKey ->
                synchronized(RsaEncryptor) {
                    if (androidRsaPubKey.isEmpty()) {
                        LogHolder.logger.logError()
                        return@collect
                    }

                    // Re-emission of the key already applied is skipped, so the key object is not
                    // rebuilt for an unchanged string.
                    if (androidRsaPubKey == RsaEncryptor.lastValue) {
                        return@collect
                    }

                    // Base64 flag 0 is the default alphabet; malformed Base64 or non-X.509 key
                    // bytes throw, and the catch drops that key, leaving the previous one in
                    // place.
                    val publicKey = try {
                        java.security.KeyFactory.getInstance("RSA").generatePublic(
                            // Base64字符串转回二进制的操作
                            X509EncodedKeySpec(Base64.decode(androidRsaPubKey, 0))
                        )
                    } catch (e: Exception) {
                        LogHolder.logger.logVerbose()
                        return@collect
                    }

                    // These are set inside the same lock and only after parsing succeeded, so
                    // lastValue always names the key stored in publicKey.
                    RsaEncryptor.lastValue = androidRsaPubKey
                    RsaEncryptor.publicKey = publicKey
                    RsaEncryptor.readyState.value = true
                    LogHolder.logger.logInfo()
                }
            }
        }
    }
}
