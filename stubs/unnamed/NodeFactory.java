// Stands in for Compose UI's ComposeUiNode.Constructor: makes a node's Android view (kind selects which).
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

public final class NodeFactory extends Task {
    public static final NodeFactory constructor = new NodeFactory(0);
    public static final NodeFactory text = new NodeFactory(1);
    public static final NodeFactory field = new NodeFactory(2);
    public static final NodeFactory toggle = new NodeFactory(3);
    public static final NodeFactory button = new NodeFactory(4);
    public static final NodeFactory chip = new NodeFactory(5);
    public static final NodeFactory dialog = new NodeFactory(6);
    public static final NodeFactory swipe = new NodeFactory(7);
    public static final NodeFactory line = new NodeFactory(8);
    public static final NodeFactory filled = new NodeFactory(9);
    // The context of the last host view, for a composer that calls invoke() without an applier.
    public static Context context;

    private final int kind;

    private NodeFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Unlike Compose's ComposeUiNode.Constructor, which yields a LayoutNode and needs no Context,
     * invoke() builds an Android View from the static context field, so a host view must have set
     * that field first.
     */
    @Override
    public Object invoke() {
        return create(context);
    }

    public View create(Context context) {
        switch (kind) {
            case 1:
                return new TextView(context);
            case 2:
                EditText edit = new EditText(context);
                edit.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        // The tag holds the caller's onValueChange; it is null while the composer sets the text.
                        Object onChange = edit.getTag();
                        if (onChange != null) {
                            ((UnaryFunction) onChange).invoke(s.toString());
                        }
                    }
                });
                return edit;
            case 3:
                Switch toggle = new Switch(context);
                toggle.setOnCheckedChangeListener(NodeFactory::checkedChanged);
                return toggle;
            case 4:
                return new ButtonNode(context, new Button(context));
            case 5:
                ToggleButton chip = new ToggleButton(context);
                chip.setTextOn("");
                chip.setTextOff("");
                return new ButtonNode(context, chip);
            case 6:
                return new DialogNode(context);
            case 7:
                return new SwipeNode(context);
            case 8:
                return new View(context);
            case 9:
                Button filled = new Button(context);
                filled.setBackgroundTintList(ColorStateList.valueOf(ColorValues.toArgb(ColorPalette.light.primary)));
                return new ButtonNode(context, filled);
            default:
                return new UiNode(context);
        }
    }

    private static void checkedChanged(CompoundButton view, boolean checked) {
        Object onChange = view.getTag();
        if (onChange != null) {
            ((UnaryFunction) onChange).invoke(checked);
        }
    }
}
