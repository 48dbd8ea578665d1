// Stands in for Compose UI's ComposeUiNode setters and the Material widgets' property updates on their Android views.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public final class ViewSetter implements NodeSetter {
    public static final ViewSetter policy = new ViewSetter(0);
    public static final ViewSetter locals = new ViewSetter(1);
    public static final ViewSetter keyHash = new ViewSetter(2);
    public static final ViewSetter modifier = new ViewSetter(3);
    public static final ViewSetter text = new ViewSetter(4);
    public static final ViewSetter color = new ViewSetter(5);
    public static final ViewSetter style = new ViewSetter(6);
    public static final ViewSetter checked = new ViewSetter(7);
    public static final ViewSetter callback = new ViewSetter(8);
    public static final ViewSetter onClick = new ViewSetter(9);
    public static final ViewSetter enabled = new ViewSetter(10);
    public static final ViewSetter error = new ViewSetter(11);
    public static final ViewSetter keyboard = new ViewSetter(12);
    public static final ViewSetter container = new ViewSetter(13);
    public static final ViewSetter visible = new ViewSetter(14);
    public static final ViewSetter swipe = new ViewSetter(15);

    private final int kind;

    private ViewSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public void set(Object node, Object value) {
        View view = (View) node;
        switch (kind) {
            case 0:
                ((UiNode) view).policy = (LayoutPolicy) value;
                view.requestLayout();
                break;
            // Both are dropped, whereas Compose keeps them on the layout node for its modifier
            // nodes to read.
            case 1:
            case 2:
                // Nothing here reads a node's composition locals or key hash.
                break;
            case 3:
                UiModifier.of(value).applyTo(view);
                break;
            case 4:
                // A field keeps its cursor: the text is set only when it differs, without calling back.
                TextView textView = (TextView) view;
                if (!textView.getText().toString().equals(value)) {
                    Object onChange = textView.getTag();
                    textView.setTag(null);
                    textView.setText((String) value);
                    textView.requestLayout();
                    if (textView instanceof EditText) {
                        ((EditText) textView).setSelection(textView.length());
                    }
                    textView.setTag(onChange);
                }
                break;
            case 5:
                ((TextView) view).setTextColor(ColorValues.toArgb((Long) value));
                break;
            case 6:
                TextAppearance appearance = (TextAppearance) value;
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.size);
                ((TextView) view).setTypeface(Typeface.DEFAULT, appearance.bold ? Typeface.BOLD : Typeface.NORMAL);
                break;
            case 7:
                CompoundButton button = (CompoundButton) (view instanceof ButtonNode ? ((ButtonNode) view).button : view);
                Object onCheck = button.getTag();
                button.setTag(null);
                button.setChecked((Boolean) value);
                button.setTag(onCheck);
                // The tint is a fixed colour, where Material3's FilterChip reads its selected
                // colour from the current colour scheme.
                if (view instanceof ButtonNode) {
                    // A selected chip shows on the secondary container colour.
                    button.setBackgroundTintList((Boolean) value ? ColorStateList.valueOf(0xFFE8DEF8) : null);
                }
                break;
            case 8:
                view.setTag(value);
                break;
            case 9:
                // A chip keeps the checked state the composer gives it: its own toggle on click is undone.
                ((ButtonNode) view).button.setOnClickListener(value == null ? null : v -> {
                    if (v instanceof CompoundButton) {
                        ((CompoundButton) v).toggle();
                    }
                    ((BackCallback) value).invoke();
                });
                break;
            case 10:
                View target = view instanceof ButtonNode ? ((ButtonNode) view).button : view;
                target.setEnabled((Boolean) value);
                // The whole view is dimmed to half alpha, unlike Material3, which gives disabled
                // content and container their own reduced-alpha colours.
                view.setAlpha((Boolean) value ? 1f : 0.5f);
                break;
            case 11:
                // Always the light palette's error colour, not the current scheme's as in
                // Material3 text fields.
                view.setBackgroundTintList((Boolean) value ? ColorStateList.valueOf(ColorValues.toArgb(ColorPalette.light.error)) : null);
                break;
            case 12:
                OsmSectionLayout keys = (OsmSectionLayout) value;
                ((TextView) view).setInputType(keys.inputType());
                ((TextView) view).setImeOptions(keys.imeAction == 7 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
                break;
            case 13:
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(ColorValues.toArgb((Long) value));
                shape.setCornerRadius(UiNode.px(view, 12));
                view.setBackground(shape);
                break;
            case 15:
                Object[] swipe = (Object[]) value;
                ((SwipeNode) view).update((SwipeState) swipe[0], (Boolean) swipe[1], (Boolean) swipe[2]);
                break;
            default:
                view.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
