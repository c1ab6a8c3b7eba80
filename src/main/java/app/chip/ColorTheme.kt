/*
 * Builds a date picker color set from the current theme palette and passes it, with the modifier
 * and spec, to AppTheme as a ThemedContent. Each slot but one takes the background, content or
 * content-variant color. Today's date text takes the color argument, which defaults to the palette
 * content color from LocalPalette.
 */
package app.chip

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.palette.themeColors
import app.theme.AppTheme
import app.theme.ThemeColors
import app.theme.ThemeUtils
import app.slider.j6_2

/**
 * 颜色主题提供者。
 */
@Composable
fun provideColorTheme(
    block: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    spec: j6_2,
    color: Color = (ThemeUtils.LocalPalette.current as ThemeColors).contentColor(),
) {
        // Each role reads themeColors() afresh, so the sixteen values come from three colors only,
        // with contentVariantColor used only for disabled days. Selected days and years invert the
        // palette: their container gets a content color and their text gets a background color.
        val backgroundColor1 = themeColors().backgroundColor()
        val contentColor1 = themeColors().contentColor()
        val contentColor2 = themeColors().contentColor()
        val contentColor3 = themeColors().contentColor()
        val contentColor4 = themeColors().contentColor()
        val backgroundColor2 = themeColors().backgroundColor()
        val backgroundColor3 = themeColors().backgroundColor()
        val contentVariantColor = themeColors().contentVariantColor()
        val contentColor5 = themeColors().contentColor()
        val contentColor6 = themeColors().contentColor()
        val contentColor7 = themeColors().contentColor()
        val contentColor8 = themeColors().contentColor()
        val backgroundColor4 = themeColors().backgroundColor()
        val contentColor9 = themeColors().contentColor()
        val contentColor10 = themeColors().contentColor()
        val contentColor11 = themeColors().contentColor()
        // 未指定（16L）的颜色回退到默认颜色
        val colors = DatePickerDefaults.colors(
            containerColor = backgroundColor1,
            titleContentColor = contentColor1,
            headlineContentColor = contentColor2,
            weekdayContentColor = contentColor3,
            navigationContentColor = contentColor10,
            currentYearContentColor = contentColor5,
            selectedYearContentColor = backgroundColor4,
            selectedYearContainerColor = contentColor8,
            dayContentColor = contentColor11,
            disabledDayContentColor = contentVariantColor,
            selectedDayContentColor = backgroundColor2,
            selectedDayContainerColor = contentColor4,
            todayContentColor = color,
            todayDateBorderColor = backgroundColor3,
            dayInSelectionRangeContainerColor = contentColor7,
            dayInSelectionRangeContentColor = contentColor6,
            dividerColor = contentColor9,
        )
        // ThemedContent receives spec, block and the finished colors, and AppTheme gets null for
        // its first two arguments.
        AppTheme(null, null, ThemedContent(spec, block, colors))
}
