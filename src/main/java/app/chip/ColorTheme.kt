package app.chip

import app.palette.themeColors
import app.theme.AppTheme
import app.theme.ThemeColors
import app.theme.ThemeUtils
import app.slider.ck_2
import app.slider.ie_2
import app.slider.j6_2

/**
 * 颜色主题提供者。
 */
fun provideColorTheme(
    block: androidx.compose.ui.Modifier,
    spec: j6_2,
    color: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val group: k3.s_2 = composer.startRestartGroup(-499093451)
    val blockDefault = defaults and 1
    var dirty: Int
    var modifier: androidx.compose.ui.Modifier
    // Each parameter owns a bit slot: block uses mask 6 (4 means changed, 2 means same), spec uses
    // 0x30 (32 or 16), and color uses 0x180 (256 or 128).
    if (blockDefault != 0) {
        dirty = changed or 6
        modifier = block
    } else if ((changed and 6) == 0) {
        modifier = block
        dirty = (if (group.M(block)) 4 else 2) or changed
    } else {
        modifier = block
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.M(spec)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // A defaulted color (defaults bit 4) is always marked 128, the same value as unchanged.
        dirty = dirty or (if ((defaults and 4) == 0 && group.e(color)) 256 else 128)
    }
    var resolvedColor = color
    // 0x93 gathers bit 0 and all three slots. 146 is 128+16+2, meaning every parameter reports
    // "same" with bit 0 clear, so the body is skipped.
    if (group.q(dirty and 1, (dirty and 0x93) != 146)) {
        group.x0()
        if ((changed and 1) != 0 && !group.e0()) {
            group.G()
        } else {
            // Defaults are filled in only on this path. After the G() path, block and color stay
            // exactly as passed.
            if (blockDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion
            }
            if ((defaults and 4) != 0) {
                resolvedColor = (group.u(ThemeUtils.LocalPalette) as ThemeColors).contentColor()
            }
        }
        group.X()
        val backgroundColor1 = themeColors(group).backgroundColor()
        val contentColor1 = themeColors(group).contentColor()
        val contentColor2 = themeColors(group).contentColor()
        val contentColor3 = themeColors(group).contentColor()
        val contentColor4 = themeColors(group).contentColor()
        val backgroundColor2 = themeColors(group).backgroundColor()
        val backgroundColor3 = themeColors(group).backgroundColor()
        val contentVariantColor = themeColors(group).contentVariantColor()
        val contentColor5 = themeColors(group).contentColor()
        val contentColor6 = themeColors(group).contentColor()
        val contentColor7 = themeColors(group).contentColor()
        val contentColor8 = themeColors(group).contentColor()
        val backgroundColor4 = themeColors(group).backgroundColor()
        val contentColor9 = themeColors(group).contentColor()
        val contentColor10 = themeColors(group).contentColor()
        val contentColor11 = themeColors(group).contentColor()
        val unspecified = androidx.compose.ui.graphics.Color.Unspecified
        // 默认颜色按配色方案缓存，只创建一次
        val colorScheme = group.u(f3.b3_2.a) as f3.y2_2
        // The default colors are built once per colorScheme and stored in c0 at the end of the
        // block. Later calls reuse them until a different scheme is provided.
        var defaultColors: f3.x3_2? = colorScheme.c0
        if (defaultColors == null) {
            // Each branch opens a group under its own key, so the build path and the reuse path
            // never share slot layout.
            group.N(642416503)
            val default0 = f3.b3_2.c(colorScheme, i3.m_2.a)
            val default1 = f3.b3_2.c(colorScheme, i3.m_2.p)
            val default2 = f3.b3_2.c(colorScheme, i3.m_2.n)
            val default3 = f3.b3_2.c(colorScheme, i3.m_2.u)
            val default4 = f3.b3_2.c(colorScheme, i3.m_2.t)
            val default5 = colorScheme.s
            val default6 = f3.b3_2.c(colorScheme, i3.m_2.C)
            val default7 = f3.b3_2.c(colorScheme, i3.m_2.C).copy(alpha = 0.38f)
            val default8 = f3.b3_2.c(colorScheme, i3.m_2.k)
            val default9 = f3.b3_2.c(colorScheme, i3.m_2.A)
            val default10 = f3.b3_2.c(colorScheme, i3.m_2.A).copy(alpha = 0.38f)
            val default11 = f3.b3_2.c(colorScheme, i3.m_2.z)
            val default12 = f3.b3_2.c(colorScheme, i3.m_2.z).copy(alpha = 0.38f)
            val default13 = f3.b3_2.c(colorScheme, i3.m_2.l)
            val default14 = f3.b3_2.c(colorScheme, i3.m_2.l).copy(alpha = 0.38f)
            val default15 = f3.b3_2.c(colorScheme, i3.m_2.h)
            val default16 = f3.b3_2.c(colorScheme, i3.m_2.h).copy(alpha = 0.38f)
            val default17 = f3.b3_2.c(colorScheme, i3.m_2.g)
            val default18 = f3.b3_2.c(colorScheme, i3.m_2.g).copy(alpha = 0.38f)
            val default19 = f3.b3_2.c(colorScheme, i3.m_2.k)
            val default20 = f3.b3_2.c(colorScheme, i3.m_2.i)
            val default22 = f3.b3_2.c(colorScheme, i3.m_2.s)
            val default21 = f3.b3_2.c(colorScheme, i3.m_2.r)
            val default23 = f3.b3_2.c(colorScheme, i3.o_2.a)
            val selectionColors: ck_2 = ie_2.c(colorScheme, group)
            defaultColors = f3.x3_2(
                default0, default1, default2, default3, default4, default5, default6, default7, default8,
                default9, default10, default11, default12, default13, default14, default15, default16,
                default17, default18, default19, default20, default21, default22, default23, selectionColors,
            )
            colorScheme.c0 = defaultColors
            group.H()
        } else {
            group.N(642290457)
            group.H()
        }
        // 未指定（16L）的颜色回退到默认颜色
        val colors = f3.x3_2(
            if (backgroundColor1 != 16L) backgroundColor1 else defaultColors.a,
            if (contentColor1 != 16L) contentColor1 else defaultColors.b,
            if (contentColor2 != 16L) contentColor2 else defaultColors.c,
            if (contentColor3 != 16L) contentColor3 else defaultColors.d,
            if (unspecified != 16L) unspecified else defaultColors.e,
            if (contentColor10 != 16L) contentColor10 else defaultColors.f,
            if (unspecified != 16L) unspecified else defaultColors.g,
            if (unspecified != 16L) unspecified else defaultColors.h,
            if (contentColor5 != 16L) contentColor5 else defaultColors.i,
            if (backgroundColor4 != 16L) backgroundColor4 else defaultColors.j,
            if (unspecified != 16L) unspecified else defaultColors.k,
            if (contentColor8 != 16L) contentColor8 else defaultColors.l,
            if (unspecified != 16L) unspecified else defaultColors.m,
            if (contentColor11 != 16L) contentColor11 else defaultColors.n,
            if (contentVariantColor != 16L) contentVariantColor else defaultColors.o,
            if (backgroundColor2 != 16L) backgroundColor2 else defaultColors.p,
            if (unspecified != 16L) unspecified else defaultColors.q,
            if (contentColor4 != 16L) contentColor4 else defaultColors.r,
            if (unspecified != 16L) unspecified else defaultColors.s,
            if (resolvedColor != 16L) resolvedColor else defaultColors.t,
            if (backgroundColor3 != 16L) backgroundColor3 else defaultColors.u,
            if (contentColor7 != 16L) contentColor7 else defaultColors.v,
            if (contentColor6 != 16L) contentColor6 else defaultColors.w,
            if (contentColor9 != 16L) contentColor9 else defaultColors.x,
            defaultColors.y,
        )
        AppTheme(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1923234645, ThemedContent(spec, modifier, colors), group), group, 384, 3)
    } else {
        group.G()
    }
    val scope = group.Y()
    if (scope != null) {
        // The restart captures the resolved modifier and color together with the original changed
        // and defaults flags. This means a defaulted color is resolved again on every restart.
        scope.d = ColorThemeRestart(modifier, spec, resolvedColor, changed, defaults)
    }
}
