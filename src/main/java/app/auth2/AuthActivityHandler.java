/*
 * Forwards an action URI that reaches the QQ SDK's AuthActivity on to the SDK's AssistActivity. It
 * logs a warning-level trace, then starts a new intent from the auth activity.
 */
package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.host.TraceLogger;
import app.uriaction.UriActionHandler;
import com.tencent.connect.common.AssistActivity;
import com.tencent.tauth.AuthActivity;

public final class AuthActivityHandler implements UriActionHandler {

    public final AuthActivity activity;

    public AuthActivityHandler(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void  handleActionUri(Intent intent, Bundle bundle) {
        TraceLogger.warn("openSDK_LOG.AuthActivity", "-->handleActionUri--common channel. ");
        Context context = activity;
        Intent assistIntent = new Intent(context, AssistActivity.class);
        // The incoming bundle is copied whole as extras, and a fixed request code and fixed launch
        // flags are added.
        assistIntent.putExtras(bundle);
        assistIntent.putExtra("key_request_code", 10114);
        assistIntent.setFlags(603979776);
        context.startActivity(assistIntent);
    }

}
