package app.behavior;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ViewTreeCollector {
    public static ArrayList collectViews(ViewGroup viewGroup) {
        ArrayList views = new ArrayList();
        LinkedList queue = new LinkedList();
        queue.add(viewGroup);

        while (!queue.isEmpty()) {
            View view = (View) queue.remove();
            views.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;

                for (int i = 0; i < group.getChildCount(); ++i) {
                    queue.add(group.getChildAt(i));
                }
            }
        }

        return views;
    }
}
