/*
 * Google App Indexing 的替身(stand-in):这里没有索引服务,start/end 只在 Logcat 记一行。
 */
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    public static final Api API = new Api();

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        // Play services reports this action to Google and returns a PendingResult; here it returns
        // nothing.
        @Override
        public void start(GoogleApiClient client, Action action) {
            Log.d("AppIndex", "start " + action.type + " " + action.object.name);
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
            Log.d("AppIndex", "end " + action.type + " " + action.object.name);
        }
    };
}
