/*
 * Renders one text-driven composable chosen by variant: 0 a profile section title, 1 aigcImage, 2
 * a level badge and anything else the post text. Each call uses the single captured string and a
 * fixed changed mask of 1.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.post.ui.PostUiKt;

public final class TextComposable implements Function2 {
    public final int variant;
    public final String text;

    /**
     * i is not stored and i2 picks the branch; any value above 2 shows the post text.
     */
    public TextComposable(String str, int i, int i2) {
        this.variant = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The mask passed to updateChangedFlags is always 1, whatever the caller's state;
                // the Integer argument to invoke is ignored.
                int iJ = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileSections.SectionTitle(this.text, composer, iJ);
                break;
            case 1:
                int iJ2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PostUiKt.aigcImage(this.text, composer, iJ2);
                break;
            case 2:
                int iJ3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PostUiKt.levelBadge(this.text, composer, iJ3);
                break;
            default:
                int iJ4 = RecomposeScopeImplKt.updateChangedFlags(1);
                PostUiKt.postText(this.text, composer, iJ4);
                break;
        }
        return Unit.INSTANCE;
    }
}
