/*
 * Renders one section of the report form as a Compose lambda that takes a composer and a
 * changed-flags Integer. kind picks the section: 0 gives the reason list, 1 a description field
 * limited to 300 with a long guidance hint, and any other value a contact field limited to 11.
 * Each section reads its current text from valueState on every invocation and reports edits
 * through onChange.
 */
package app.report2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.t_2;

import app.coroutine3.FamilyItemHolder;

import dialog.AlignmentValues;
import dialog.EmptyModifier;
import androidx.compose.ui.Modifier;

public final class ReportContentComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MutableState valueState;
    public final kotlin.jvm.functions.Function1 onChange;

    public ReportContentComposable(kotlin.jvm.functions.Function1 onChange, MutableState valueState, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.valueState = valueState;
    }


    @Override
    public final Object invoke(Object composer, Object obj) {
        int intValue = kind;
        t_2 composer2 = (t_2) composer;
        // The second argument carries the changed flags; bit 0 and whether the low two bits equal
        // 2 go to composer2.N, and when that returns false composer2.Q runs instead of drawing the
        // section.
        int intValue2 = ((Integer) obj).intValue();
        switch (intValue) {
            case 0:
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ReportPostComposables.ReasonSelectionList(null, (String) valueState.getValue(), onChange, composer2, 384);
                } else {
                    composer2.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The description field passes null for the holder and alignment arguments,
                    // unlike the contact branch below.
                    ReportPostComposables.ReportContentField(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.f(EmptyModifier.INSTANCE,
                            136, 0.0f, 2), 12, 8), "请您向我们详细描述您的问题，方便工作人员快速查询问题原因，工作人员会在至少2小时内给予您回复，请耐心等待，您的信任是我们的动力。",
                            (String) valueState.getValue(), onChange, 300, null, null, composer2, 27702, 96);
                } else {
                    composer2.Q();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier l = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, 42),
                            12, 0.0f, 2);
                    String str = (String) valueState.getValue();
                    // The contact field passes a FamilyItemHolder and
                    // AlignmentValues.verticalDefault where the description field passes nulls.
                    FamilyItemHolder imeOptions = new FamilyItemHolder(4, 123);
                    ReportPostComposables.ReportContentField(l, "请填写您的有效联系方式", str, onChange, 11,
                            imeOptions, AlignmentValues.verticalDefault, composer2, 1797174, 0);
                } else {
                    composer2.Q();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
