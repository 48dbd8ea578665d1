/*
 * Opens the app through the launcher intent under Robolectric with native graphics and waits for
 * the empty track list of a fresh install. It then checks two of its texts and writes a PNG of the
 * window. collectTexts walks the view tree for visible, non-empty texts, and save draws the decor
 * view into a bitmap.
 */
package net.cysania.fstrack;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start: opens the app as the launcher does, prints the texts on screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchTest {
    @Test
    public void launcherOpensTrackList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof FsTrackApp);
        // Uses the intent the launcher sends, so the manifest's launcher entry is what selects the
        // activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        View root = controller.get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // The track list loads in the background: wait until the fresh install's empty list shows.
        for (int i = 0; i < 250 && !texts.contains("No tracks yet"); i++) {
            // Runs posted main-thread work, then sleeps so background loading can finish; at most
            // 250 rounds of 20 ms, about 5 seconds of sleep.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            // Cleared each round so the list holds only the texts of the latest pass.
            texts.clear();
            collectTexts(root, texts);
        }
        for (String text : texts) {
            System.out.println("screen: " + text);
        }
        assertTrue(texts.contains("Start recording"));
        assertTrue(texts.contains("No tracks yet"));
        save(root, new File("target/screen.png"));
    }

    static void collectTexts(View view, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    static void save(View root, File file) throws Exception {
        // Falls back to 1080 by 1920 when the window has not been laid out, since createBitmap
        // rejects a zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder if it is missing; otherwise opening the stream would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
