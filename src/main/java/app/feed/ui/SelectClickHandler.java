package app.feed.ui;

import android.view.View;

import peltedor.data.b0_2;

public final class SelectClickHandler implements View.OnClickListener {
    public final ReelsSidebarView handler;
    public final b0_2 item;

    public SelectClickHandler(ReelsSidebarView handler, b0_2 item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ReelsSidebarView h = this.handler;
        b0_2 i = this.item;
        // n sits in finally so every m is followed by n, even if animateLike throws.
        fm.a_2.m(v);
        try {
            ReelsSidebarView.animateLike(h, i);
        } finally {
            fm.a_2.n();
        }
    }
}
