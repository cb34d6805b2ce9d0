/*
 * Test helper: starts the backend replacement of stubs/server once per JVM and drives the main
 * looper while the app's requests run on their own threads.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetra.yoga.activity.HomeTabActivity;
import com.calbetra.yoga.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

public class Backend {

    /** Seeded accounts of stubs/server/seed.json: the coach (uid 1) and a student (uid 2). */
    public static final String COACH = "13800000001", STUDENT = "13800000002", PASS = "123456";

    public static void start() {
        server.Main.start();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * After a test: idles until the server has had no request for a few turns, so no late answer
     * reaches the main looper while the next test sets up.
     */
    public static void settle() {
        int[] quiet = {0};
        idleUntil(() -> (quiet[0] = server.Main.BUSY.get() == 0 ? quiet[0] + 1 : 0) > 5);
    }

    /** The text of the latest toast, once one shows. */
    public static String toast() {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity that `from` starts and builds it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (started[0] == null || !type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + started[0]);
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    public static HomeTabActivity login(String phone, String pass) {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
        return next(login, HomeTabActivity.class);
    }

    static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Calls the backend directly, as the app sends its requests, to prepare state for a test;
     * files (or null) go as a multipart body beside the param part. Returns the reply.
     */
    public static JsonObject api(String name, String token, String main, MultipartBody.Builder files)
            throws IOException {
        start();
        String param = "{\"main\":" + main + ",\"extend\":{\"version\":\"1.0\",\"terminal\":\"1\","
                + "\"token\":\"" + token + "\"}}";
        RequestBody body = files == null ? RequestBody.create(null, new byte[0])
                : files.setType(MultipartBody.FORM).addFormDataPart("param", param).build();
        HttpUrl url = HttpUrl.get("https://127.0.0.1:9999/api/user/" + name).newBuilder()
                .addQueryParameter("param", param).build();
        try (Response r = HTTP.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** Registers a fresh account through the backend: {phone, token, uid}; password PASS. */
    public static String[] register() throws IOException {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        api("check_register_info", "", "{\"username\":\"" + phone + "\"}", null);
        JsonObject r = api("user_register", "", "{\"username\":\"" + phone + "\",\"password\":\"" + PASS
                + "\",\"codeidentity\":\"" + server.Main.smsCode(phone) + "\"}", null).getAsJsonObject("result");
        return new String[]{phone, r.get("token").getAsString(), r.get("uid").getAsString()};
    }

    /** The TextView under root showing exactly this text, or null. */
    public static TextView text(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
