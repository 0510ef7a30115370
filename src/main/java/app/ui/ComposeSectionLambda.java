/*
 * Builds composable content for six kinds, each wired to a different composable: a top app bar
 * (3), SvgaCacheFolder.a (0), ProfileScreenKt.PhotoItem (1), ReportDialogsKt.ReportOptionRow (2),
 * BindScreensKt.BindMobileRoute (4) and ReportPostComposables.SectionCard (5). A kind-specific
 * constructor stores the fields once, and invoke casts them back each time, so each branch relies
 * on its matching constructor having been used. Only kind 3 reads the changed flags from b. The
 * other branches ignore b and pass fixed updateChangedFlags values.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.account2.BindAccountViewModel;
import app.account2.BindScreensKt;
import app.chatroom.util.ChatRoomUtils;
import app.profile2.ActionComposableLambda;
import app.profile2.ProfileScreenKt;
import app.report.ReportDialogsKt;
import app.report2.ReportPostComposables;
import com.welvidor.natives.ivp.resource.R;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import composables.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import graphics.Color2;
import graphics.ColorKt;
import insets.BarInsets;
import insets.InsetsSpec;
import material.AppBars;
import material.BarColors;
import material.BarDefaults;
import material.ColorSchemes;
import material.ThemeColors;
import modifiers.ComposedModifierHelper;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;
import profile.ProfilePhoto;
import tokens.BarTokens;

/**
 * Composable body chosen by kind. Each constructor fixes kind and stores its arguments in data,
 * content, modifier and enabled, with different roles per kind. So a field's type depends on kind:
 * for kind 5, content is a String and data is a Modifier, while for kind 2, data is the String.
 * Constructors are told apart by parameter types, and the int marked unused is ignored.
 */
public final class ComposeSectionLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final boolean enabled;
    public final Object content;
    public final Object modifier;

    /**
     * Kind 3. data and modifier become the first and fourth arguments of the app-bar call. content
     * is wrapped in the title lambda, and enabled chooses centeredTopAppBar over topAppBar.
     */
    public ComposeSectionLambda(boolean enabled, Function2 data, Function3 modifier, Function0 content) {
        this.kind = 3;
        this.enabled = enabled;
        this.data = data;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * Kind 0. The values reach SvgaCacheFolder.a in the order enabled, content, data, modifier.
     */
    public ComposeSectionLambda(boolean enabled, Function0 content, Function0 data, Function0 modifier, int unused) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = content;
        this.data = data;
        this.modifier = modifier;
    }

    /**
     * Kind 5. modifier holds the ComposableLambda passed as SectionCard's fourth argument.
     */
    public ComposeSectionLambda(String content, Modifier data, boolean enabled, ComposableLambda modifier, int unused) {
        this.kind = 5;
        this.content = content;
        this.data = data;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    /**
     * Kind 1. Here modifier really holds a Modifier, and content is the Function0 passed fourth to
     * PhotoItem.
     */
    public ComposeSectionLambda(ProfilePhoto data, boolean enabled, Modifier modifier, Function0 content, int unused) {
        this.kind = 1;
        this.data = data;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * Kind 4. The view model sits in the modifier field, and content then data follow it into
     * BindMobileRoute.
     */
    public ComposeSectionLambda(BindAccountViewModel modifier, boolean enabled, Function0 content, Function0 data, int unused) {
        this.kind = 4;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.data = data;
    }

    /**
     * Kind 2. The leading int is ignored, data is the String label and modifier is a real
     * Modifier.
     */
    public ComposeSectionLambda(int unused, Modifier modifier, String data, Function0 content, boolean enabled) {
        this.kind = 2;
        this.data = data;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 3: {
                ComposerImpl composer = (ComposerImpl) a;
                int changed = (Integer) b;
                // Low two bits of changed. For changed = 2, maskMismatch is false and mask is 0.
                // For changed = 3, maskMismatch is true and mask is 1.
                boolean maskMismatch = (changed & 3) != 2;
                int mask = changed & 1;
                if (composer.N(mask, maskMismatch)) {
                    // The title is a ComposableLambda with a fixed key, wrapping content in an
                    // ActionComposableLambda of kind 2.
                    ComposableLambda title = ComposableLambdaFactory.create(1825727381, new ActionComposableLambda((Function0) content, 2), composer);
                    int height = R.dimen.actionBarSize;
                    long background = Color2.barBackground;
                    // The empty modifier gets the bar background and default shape, is combined
                    // with InsetsSpec(3, 2), and is then passed to d_2.d with the action-bar
                    // height converted by ChatRoomUtils.dimenToDp.
                    Modifier modifier2 = androidx.compose.foundation.layout.d_2.d(ComposedModifierHelper.combine(androidx.compose.foundation.a_2.b(EmptyModifier.INSTANCE, background, ColorKt.defaultShape), new InsetsSpec(3, 2)), ChatRoomUtils.dimenToDp(height, composer));
                    float barHeight = BarDefaults.height;
                    long containerOverride = Color2.barContainer;
                    long contentOverride = Color2.barContent;
                    // The scheme's topAppBarColors is built from tokens on the first call and
                    // stored back on the scheme. Later calls then reuse that BarColors instead of
                    // rebuilding it.
                    ThemeColors scheme = (ThemeColors) composer.j(ColorSchemes.localColorScheme);
                    BarColors colors = scheme.topAppBarColors;
                    if (colors == null) {
                        float f = BarTokens.height;
                        colors = new BarColors(
                            ColorSchemes.fromToken(scheme, 35),
                            ColorSchemes.fromToken(scheme, BarTokens.contentToken),
                            ColorSchemes.fromToken(scheme, BarTokens.scrolledToken),
                            ColorSchemes.fromToken(scheme, BarTokens.actionToken),
                            ColorSchemes.fromToken(scheme, BarTokens.navigationToken)
                        );
                        scheme.topAppBarColors = colors;
                    }
                    // 16L is the unspecified color: fall back to the theme's bar colors
                    long container = containerOverride != 16L ? containerOverride : colors.containerColor;
                    long content = contentOverride != 16L ? contentOverride : colors.contentColor;
                    // The scrolled, action and navigation colors all reuse contentOverride rather
                    // than having overrides of their own. For example, if contentOverride is 16L,
                    // all four fall back to the scheme's separate values.
                    long scroll = contentOverride != 16L ? contentOverride : colors.scrolledColor;
                    long action = contentOverride != 16L ? contentOverride : colors.actionColor;
                    long nav = contentOverride != 16L ? contentOverride : colors.navigationColor;
                    BarColors custom = new BarColors(container, content, scroll, action, nav);
                    // Both calls get the same data, modifier2, title, actions, insets, colors and
                    // flags 384. Only the fifth argument differs: an int 0 for the centered bar
                    // and 0f for the plain one.
                    if (enabled) {
                        composer.V(-46809221);
                        AppBars.centeredTopAppBar((Function2) data, modifier2, title, (Function3) modifier, 0, new BarInsets(), custom, composer, 384);
                        composer.p(false);
                    } else {
                        composer.V(-46461432);
                        AppBars.topAppBar((Function2) data, modifier2, title, (Function3) modifier, 0f, new BarInsets(), custom, composer, 384);
                        composer.p(false);
                    }
                } else {
                    // When composer.N returns false, no bar is emitted.
                    composer.Q();
                }
                return unit;
            }

            case 0: {
                Composer composer = (Composer) a;
                // The fields go to SvgaCacheFolder.a in the order enabled, content, data,
                // modifier, with fixed flags from updateChangedFlags(1).
                com.solvirio.loopinglayout.library.SvgaCacheFolder.a(enabled, (Function0) content, (Function0) data, (Function0) modifier,
                    composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }

            case 1: {
                Composer composer = (Composer) a;
                // Fixed flags from updateChangedFlags(385) carry nothing from the caller's b.
                ProfileScreenKt.PhotoItem((ProfilePhoto) data, enabled, (Modifier) modifier, (Function0) content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            }

            case 2: {
                Composer composer = (Composer) a;
                // data must be a String and modifier a Modifier, as set only by the kind 2
                // constructor.
                ReportDialogsKt.ReportOptionRow((String) data, enabled, (Function0) content, (Modifier) modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }

            case 4: {
                Composer composer = (Composer) a;
                // The view model comes from the modifier field, and enabled, content and data
                // follow in that order.
                BindScreensKt.BindMobileRoute(
                    (BindAccountViewModel) modifier,
                    enabled,
                    (Function0) content,
                    (Function0) data,
                    composer,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9)
                );
                return unit;
            }

            // Kind 5 and any unknown kind land here. content must be a String and data a
            // Modifier, or the casts throw.
            default: {
                Composer composer = (Composer) a;
                // The fixed flags come from updateChangedFlags(3463).
                ReportPostComposables.SectionCard((String) content, (Modifier) data, enabled,
                    (ComposableLambda) modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3463));
                return unit;
            }
        }
    }
}
