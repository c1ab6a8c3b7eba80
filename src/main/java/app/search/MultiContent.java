/*
 * Holds two lambdas in one class, chosen by type. Type 0 calls r9_2.b with the label "Back" unless
 * the composer skips the group. Any other value reads a wl_2 from p2 and returns three Float
 * values as a list.
 */
package app.search;

import kotlin.Unit;

import app.slider.r9_2;
import app.slider.wl_2;

import androidx.compose.runtime.Composer;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

public final class MultiContent
implements Function2 {
	public final int type;

	public MultiContent(int type) {
		this.type = type;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.type) {
			case 0: {
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					r9_2.b(c3.a_2.a(), "Back", null, 0L, composer, 48, 12);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				// Stores the state's three values as a list.
				Float[] values = new Float[3];
				wl_2 state = (wl_2) p2;
				values[0] = state.a;
				// Index 1 comes from c and index 2 from b, so the list order does not follow
				// field-name order.
				values[1] = state.c.d();
				values[2] = state.b.d();
				return CollectionsKt.listOf(values);
			}
		}
	}
}
