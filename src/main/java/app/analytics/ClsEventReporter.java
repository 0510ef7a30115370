/*
 * Sends analytics events as log items to a Tencent Cloud CLS topic through an AsyncProducerClient.
 * init must run first: it stores the topic and builds the client. track drops events until then,
 * while logging is disabled, or when the CLS SDK is not on the class path. Each event becomes one
 * LogItem that holds all of its parameters. updateSecurityToken replaces the credentials on the
 * existing client's config.
 */
package app.analytics;

import android.content.Context;

import com.tencentcloudapi.cls.android.producer.AsyncProducerClient;
import com.tencentcloudapi.cls.android.producer.AsyncProducerConfig;
import com.tencentcloudapi.cls.android.producer.common.LogItem;
import com.tencentcloudapi.cls.android.producer.errors.ProducerException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClsEventReporter extends EventReporter {
    public String logTopic;
    public AsyncProducerClient producerClient;
    public final ExecutorService executor = Executors
            .newSingleThreadExecutor();

    /**
     * Runs Class.forName on every call, which includes every track call.
     */
    public static boolean isSdkAvailable() {
        try {
            Class.forName("com.tencentcloudapi.cls.android.producer.AsyncProducerClient");
        } catch (ClassNotFoundException ex) {
            return false;
        }
        return true;
    }

    @Override
    public void track(String eventName, Map params) {
        if (logDisabled || !initialized || !isSdkAvailable()) {
            return;
        }
        sendLogs(params);
    }

    public void init(
            Context context,
            String logTopic,
            String accessPoint) {
        initialized = true;
        this.logTopic = logTopic;
        // The config is built from the application context rather than the passed context, so the
        // client does not hold on to a shorter-lived component. Each init call builds a new
        // client.
        AsyncProducerConfig producerConfig = new AsyncProducerConfig(context.getApplicationContext(),
                accessPoint, "secretId", "secretKey", "", null);
        producerClient = new AsyncProducerClient(producerConfig);
    }

    public void sendLogs(Map params) {
        ArrayList logItems = new ArrayList<>();
        LogItem log = new LogItem();
        // Every value must be a String, or the cast throws ClassCastException. For example,
        // {page=home, from=menu} gives one LogItem with two key-value pairs.
        for (String k : (Set<String>) params.keySet()) {
            log.PushBack(k, (String) params.get(k));
        }
        logItems.add(log);
        try {
            // If putLogs fails with either of these exceptions, the stack trace is printed and the
            // event is dropped.
            producerClient.putLogs(logTopic, logItems, new ClsCallback());
        } catch (InterruptedException error) {
            error.printStackTrace();
        } catch (ProducerException error) {
            error.printStackTrace();
        }
    }

    /**
     * Requires init to have run, because the config is read from producerClient. The third token
     * argument is passed as an empty string.
     */
    public void updateSecurityToken(String secretId, String secretKey) {
        AsyncProducerConfig producerConfig = producerClient.getProducerConfig();
        producerConfig.resetSecurityToken(secretId, secretKey, "");
    }
}
