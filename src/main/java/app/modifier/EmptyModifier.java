package app.modifier;

import androidx.compose.ui.Modifier;

/** The empty modifier, which combining leaves out. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
