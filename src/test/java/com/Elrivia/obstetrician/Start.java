package com.Elrivia.obstetrician;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, run as `mvn -q test -Dtest=Start`: starts the manifest's MAIN/LAUNCHER
 * activity, lets it run until it starts the next one, starts that one, and saves what each
 * screen shows as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Null when the manifest has no MAIN/LAUNCHER activity; then the loop saves nothing.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Elrivia.obstetrician");
        // Stops once an activity starts no other within the time next allows.
        for (int n = 1; intent != null; n++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
                    .getClassName()).asSubclass(Activity.class), intent).setup().get();
            save(activity, "target/screen-" + n + ".png");
            intent = next(activity);
        }
    }

    /** Runs the main looper until the activity starts another one, for 10 s at most. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent intent = null;
        // 10 000 ms in steps of 50 ms gives at most 200 rounds.
        for (int ms = 0; intent == null && ms < 10000; ms += 50) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        return intent;
    }

    static void save(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " on screen: " + file);
    }
}
