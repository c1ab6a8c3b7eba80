/*
 * Supplies a text layout whose style color is reset, built from the owner's cached layout result
 * without running layout again. The copy keeps the cached text, constraints, paragraphs and size
 * but takes the owner's current style.
 */
package app.actions;

import kotlin.jvm.functions.Function1;

import graphics.Colors;

import render2.LayoutInput;
import render2.LayoutResult;
import render2.TextStyle;

import java.util.List;

public final class AppendTextItem implements Function1 {
    public final FocusEvent owner;

    public AppendTextItem(FocusEvent focusEvent) {
        this.owner = focusEvent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        LayoutResult layoutResult = null;
        // With no cached layout the list is left unchanged and false is returned.
        LayoutResult cached = this.owner.getLayoutCache().layoutResult;
        if (cached != null) {
            LayoutInput input = cached.input;
            // Same layout, with the text style's color reset to unspecified
            LayoutResult result = new LayoutResult(new LayoutInput(input.text, TextStyle.copyDefault(this.owner.style, Colors.UNSPECIFIED, 0L, null, 0L, null, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, input.constraints), cached.paragraphs, cached.size);
            list.add(result);
            layoutResult = result;
        }
        // True means exactly one restyled layout was appended to the list.
        return Boolean.valueOf(layoutResult != null);
    }
}
