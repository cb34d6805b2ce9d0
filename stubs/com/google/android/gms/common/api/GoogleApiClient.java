/*
 * Google Play 服务的替身(stand-in):这里没有 Play 服务,connect/disconnect 为空操作。
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }

    /**
     * The Play services client connects asynchronously and reports back through connection
     * callbacks.
     */
    public void connect() {
    }

    public void disconnect() {
    }
}
