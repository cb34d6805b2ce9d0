/*
 * The host's part of the start command: starts the backend replacement and launches the app at
 * the manifest's launcher activity as a phone does (App.onCreate, SplashActivity and its delayed
 * step, then each screen it starts), prints the screen that shows and saves a picture of it in
 * target/screen.png. Run by the README's start command; not part of the test suite.
 */
package com.calbetra.yoga;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        Backend.start();
        Intent intent = App.getAppContext().getPackageManager()
                .getLaunchIntentForPackage(App.getAppContext().getPackageName());
        Activity shown = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Activity from = shown;
            Intent[] next = new Intent[1];
            Backend.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
            intent = next[0];
        }
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + shown.getClass().getName() + " (picture: target/screen.png)");
    }
}
