// Stand-in for AppUpdater's com.king.app.updater.AppUpdater: hands the package URL to the system (a viewer or browser downloads it).
package com.king.app.updater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUpdater {
    private final Context context;
    private final String url;

    private AppUpdater(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void start() {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device can take the URL.
        }
    }

    public static class Builder {
        private final Context context;
        private String url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public AppUpdater build() {
            return new AppUpdater(context, url);
        }
    }
}
