/*
 * OkGo 的替身(stand-in):把 cookie 按主机存进 SharedPreferences,重启后仍在;同名覆盖,过期的丢弃。
 * 需先调 OkGo.init。
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences sp = OkGo.getContext().getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie c : read(url)) kept.put(c.name(), c);
        for (Cookie c : cookies) kept.put(c.name(), c);
        HashSet<String> set = new HashSet<>();
        for (Cookie c : kept.values()) {
            if (c.expiresAt() > System.currentTimeMillis()) set.add(c.toString());
        }
        sp.edit().putStringSet(url.host(), set).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie c : read(url)) {
            if (c.matches(url)) list.add(c);
        }
        return list;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (String s : sp.getStringSet(url.host(), Collections.<String>emptySet())) {
            Cookie c = Cookie.parse(url, s);
            if (c != null && c.expiresAt() > System.currentTimeMillis()) list.add(c);
        }
        return list;
    }
}
