package net.cysania.fstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BackCallback;
import unnamed.LifecycleState;
import unnamed.ResultContract;

/** MainActivity's ComponentActivity base: lifecycle, saved state across a recreate, back handlers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLifecycleTest {
    @Test
    public void resumesAndKeepsSavedStateAcrossRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity first = controller.get();
        assertEquals(LifecycleState.RESUMED, first.g().h);

        // A saved-state provider and an activity-result key, as a screen would register them.
        first.c().registerProvider("test", () -> {
            Bundle b = new Bundle();
            b.putString("value", "kept");
            return b;
        });
        first.resultRegistry.register("launcher", new ResultContract((byte) 0), result -> null);
        Object requestCode = first.resultRegistry.keys.get("launcher");

        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity second = controller.get();
        assertNotSame(first, second);
        assertEquals(LifecycleState.DESTROYED, first.g().h);
        assertEquals(LifecycleState.RESUMED, second.g().h);
        assertEquals("kept", second.c().consumeRestoredStateForKey("test").getString("value"));
        assertEquals(requestCode, second.resultRegistry.keys.get("launcher"));
    }

    @Test
    public void backPressReachesRegisteredHandler() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int[] presses = new int[1];
        BackCallback handler = () -> presses[0]++;
        activity.b().addCallback(handler);
        activity.onBackPressed();
        assertEquals(1, presses[0]);
        assertFalse(activity.isFinishing());

        // Without a handler the activity's own back handling finishes it.
        activity.b().removeCallback(handler);
        activity.onBackPressed();
        assertEquals(1, presses[0]);
        assertTrue(activity.isFinishing());
    }
}
