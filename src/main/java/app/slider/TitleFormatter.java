/*
 * Draws the title and subtitle on the DrawScope argument as one string joined by a comma and a
 * space, so "Speed" and "Max" draw "Speed, Max". A null part appears as "null".
 */
package app.slider;

import kotlin.Unit;
import drawing.DrawHelper;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;

public final class TitleFormatter implements Function1 {
    public final String title;
    public final String subtitle;

    public TitleFormatter(final String title, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(final Object o) {
        DrawHelper.drawText((DrawScope)o, this.title + ", " + this.subtitle);
        return Unit.INSTANCE;
    }
}
