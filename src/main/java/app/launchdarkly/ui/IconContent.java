/*
 * Shows one of two icon buttons chosen by variant: 0 shows the shared back painter labelled
 * "Back", and any other value shows a search icon labelled "Search Icon". The search vector is
 * built on first use and stored in IconCache.searchIcon, so later compositions of any instance
 * reuse it instead of building the path again. Both branches skip when the flags and composer
 * allow.
 */
package app.launchdarkly.ui;

import app.chat.IconPainters;
import app.slider.ActionButtonComposable;
import icons.IconCache;
import kotlin.Unit;
import graphics.Color;
import graphics.SolidColor;
import androidx.compose.runtime.Composer;
import vector.ImageVector;
import vector.PathBuilder;
import vector.VectorDefaults;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
  public final int variant;

  public IconContent(int i) {
    variant = i;
  }

  private Object invokeBack(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    int i = (Integer) flagsObj;
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      ActionButtonComposable.ActionButton(IconPainters.backPainter(), "Back", null, 0L, composer, 48, 12);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    switch (this.variant) {
      case 0:
        return this.invokeBack(composerObj, flagsObj);
      default:
        Composer composer = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          ImageVector icon = IconCache.searchIcon;
          // The search icon is built once and cached.
          if (icon == null) {
            // The builder gets 24 for width, height and both viewport sides, so one path unit maps
            // to one unit of the icon's default size.
            ImageVector.Builder builder = new ImageVector.Builder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFillType = VectorDefaults.defaultFillType;
            SolidColor solidColor = new SolidColor(Color.Black);
            PathBuilder pathBuilder = new PathBuilder();
            // Starts the first closed subpath. Relative calls offset from the current pen
            // position, so reordering any call moves every point after it.
            pathBuilder.moveTo(15.5F, 14.0F);
            pathBuilder.horizontalLineToRelative(-0.79F);
            pathBuilder.relativeLineTo(-0.28F, -0.27F);
            pathBuilder.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
            pathBuilder.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
            pathBuilder.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
            pathBuilder.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
            pathBuilder.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
            pathBuilder.relativeLineTo(0.27F, 0.28F);
            pathBuilder.verticalLineToRelative(0.79F);
            pathBuilder.relativeLineTo(5.0F, 4.99F);
            pathBuilder.lineTo(20.49F, 19.0F);
            pathBuilder.relativeLineTo(-4.99F, -5.0F);
            pathBuilder.close();
            // A second subpath begins with its own moveTo, so it forms a separate closed contour
            // rather than joining the first.
            pathBuilder.moveTo(9.5F, 14.0F);
            pathBuilder.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
            pathBuilder.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
            pathBuilder.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
            pathBuilder.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
            pathBuilder.close();
            ImageVector.Builder.addPath(builder, pathBuilder.nodes, solidColor);
            icon = builder.build();
            // The built icon is cached in a static field, so every later call on any instance goes
            // straight to the button.
            IconCache.searchIcon = icon;
          }

          ActionButtonComposable.ActionButton(icon, "Search Icon", null, 0L, composer, 48, 12);
        } else {
          composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
  }
}
