package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Stand-in widgets: views drawn into a PNG, a click, typing, a dialog dismissed by back and an outside tap, then confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeViewsTest {
    FieldValue url = StateFactory.mutableState("");
    FieldValue dialog = StateFactory.mutableState(false);
    int saves, dismissals;

    static ComposeLambda label(String text) {
        return new ComposeLambda(text.hashCode(), (SuspendFunction) (c, changed) -> {
            TextViews.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (ComposeState) c, 0, ~0);
            return null;
        });
    }

    Object body(ComposeState c) {
        ComposeNodes.layout(c, ColumnPolicies.columnPolicy(Arrangements.spacedBy(8), LayoutConstants.start, c, 0), null);
        TextFields.outlinedField((String) url.getValue(), v -> { url.setValue(v); return null; }, SizeModifiers.fillWidth,
                false, null, label("URL"), null, label("hint"), false, null, new OsmSectionLayout(5, 6, 115),
                null, true, 0, 0, null, null, c, 0, 0, 0);
        ToggleField.option(true, () -> null, label("Chip"), null, false, null, null, null, null, c, 0);
        Buttons.button(() -> { saves++; dialog.setValue(true); return null; }, SizeModifiers.fillWidth, true,
                null, null, null, null, null, label("Save"), c, 0, 0x1F8);
        c.startReplaceGroup(dialog.getValue().hashCode());
        if ((Boolean) dialog.getValue()) {
            StateFlows.alertDialog(() -> { dismissals++; return null; }, new ComposeLambda(7, (SuspendFunction) (cc, ch) -> {
                ComposeUtilsKt.button(() -> { dialog.setValue(false); return null; }, null, false, null, null, null, null,
                        label("OK"), (ComposeState) cc, 0);
                return null;
            }), null, null, label("Saved"), null, null, 0L, 0L, 0L, 0L, null, c, 0);
        }
        c.endGroup(false);
        c.endGroup(true);
        return null;
    }

    @Test
    public void showsClicksTypesConfirms() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentComposeView view = new ContentComposeView(activity);
        view.setContent(new ContentLambda(1, (SuspendFunction) (c, changed) -> {
            Scaffolds.scaffold(null, label("Settings"), null, null, null, 0, 0L, 0L, null,
                    new ComposeLambda(2, (TripleFunction) (p, cc, ch) -> body((ComposeState) cc)), (ComposeState) c, 0, 0);
            return null;
        }));
        activity.setContentView(view, ComposeDefaults.layoutParams);
        idleMainLooper();
        List<View> views = collect(view, new ArrayList<>());
        assertEquals("Settings|URL|hint|Chip|Save|", views.stream().filter(v -> v instanceof TextView
                && ((TextView) v).length() > 0).map(v -> ((TextView) v).getText() + "|").reduce("", String::concat));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/compose-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        EditText field = (EditText) views.stream().filter(v -> v instanceof EditText).findFirst().get();
        field.setText("http://x");
        assertEquals("http://x", url.getValue());
        views.stream().filter(v -> v instanceof ButtonNode).forEach(v -> ((ButtonNode) v).button.performClick());
        idleMainLooper();
        assertEquals(1, saves);
        assertEquals("http://x", field.getText().toString());

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LifecycleDialog shown = (LifecycleDialog) ShadowDialog.getLatestDialog();
        shown.onBackPressed();
        shown.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -5, -5, 0));
        shown.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -5, -5, 0));
        assertEquals(2, dismissals);
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(v -> v instanceof ButtonNode).forEach(v -> ((ButtonNode) v).button.performClick());
        idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || (Boolean) dialog.getValue());
    }

    static List<View> collect(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
