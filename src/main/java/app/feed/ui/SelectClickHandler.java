/*
 * A click listener bound to one sidebar view and one group item that runs animateLike for that
 * item between fm.a_2.m(v) and fm.a_2.n().
 */
package app.feed.ui;

import android.view.View;

import peltedor.data.PeltedorGroupItem;

public final class SelectClickHandler implements View.OnClickListener {
    public final ReelsSidebarView handler;
    public final PeltedorGroupItem item;

    public SelectClickHandler(ReelsSidebarView handler, PeltedorGroupItem item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ReelsSidebarView h = this.handler;
        PeltedorGroupItem i = this.item;
        fm.a_2.m(v);
        // The finally block makes n() run even if animateLike throws, so every m(v) is paired with
        // an n().
        try {
            h.animateLike(i);
        } finally {
            fm.a_2.n();
        }
    }
}
