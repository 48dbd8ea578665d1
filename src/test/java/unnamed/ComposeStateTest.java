package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A state write shows on screen without reopening it, and remembered values survive the recomposition. */
@RunWith(RobolectricTestRunner.class)
public class ComposeStateTest {
    @Test
    public void stateWriteRecomposesTheStatsCard() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FieldValue points = StateUtils.mutableValue(12);
        List<Object> remembered = new ArrayList<>();
        ComposeState composer = new ComposeState(root, new ViewApplier(root.getContext()));
        composer.setContent(new ComposeLambda(7, (SuspendFunction) (c, changed) -> {
            ComposeState cs = (ComposeState) c;
            Object kept = cs.rememberedValue();
            if (kept == Remembered.empty) {
                kept = new Object();
                cs.updateRememberedValue(kept);
            }
            remembered.add(kept);
            TrackScreensKt.TrackStatsCard(points.getValue() + " points", 0L, null, null, cs, 0);
            return UnitValue.INSTANCE;
        }));
        assertTrue(texts(root).contains("12 points"));

        points.setValue(13);
        ShadowLooper.idleMainLooper();

        List<String> shown = texts(root);
        assertTrue(shown.contains("13 points"));
        assertTrue(!shown.contains("12 points"));
        assertEquals(2, remembered.size());
        assertSame(remembered.get(0), remembered.get(1));
        composer.dispose();
        assertEquals(0, texts(root).size());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
