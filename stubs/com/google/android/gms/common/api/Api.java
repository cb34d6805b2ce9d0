/*
 * Google Play 服务的替身(stand-in):GoogleApiClient 可添加的 API 标识。
 */
package com.google.android.gms.common.api;

public class Api {
}
