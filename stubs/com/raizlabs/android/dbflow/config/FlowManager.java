/*
 * DBFlow 的替身(stand-in):应用没有 DBFlow 的表(数据走 SQLiteOpenHelper),init 为空操作。
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {
    public static void init(Context context) {
    }
}
