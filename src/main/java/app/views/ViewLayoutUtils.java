/*
 * Static view helpers: a shared zero-margin MATCH_PARENT layout params object and a recursive
 * check for running layout transitions.
 */
package app.views;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewLayoutUtils {
    /**
     * One shared instance, so changing its margins changes them for every user.
     */
    public static final ViewGroup.MarginLayoutParams ZERO_MARGINS;

    static {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        ZERO_MARGINS = layoutParams;
    }

    /**
     * Depth-first over the view tree: true as soon as any ViewGroup's LayoutTransition reports
     * isChangingLayout; plain Views and trees without one give false.
     */
    public static boolean hasAnimatingLayoutTransition(View view) {
        if (view instanceof ViewGroup) {
            LayoutTransition layoutTransition = ((ViewGroup) view).getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasAnimatingLayoutTransition(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
