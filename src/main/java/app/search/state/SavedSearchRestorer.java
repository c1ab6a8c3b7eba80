/*
 * Rebuilds a SelectedIndices from a Bundle whose keys are Integer.toString(n, 36), which gives "0"
 * and "1". The nested bundle under "0" holds the Format list under "0" and the id under "1", which
 * defaults to "". The top-level key "1" holds the index array.
 */
package app.search.state;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import gq.t_2;

import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.Objects;

public final class SavedSearchRestorer implements re.b_2.a_2, o8.p_2.a_2 {
	
	@Override
	public re.b_2 c(Bundle bundle) {
		Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
		Objects.requireNonNull(groupBundle);
		ArrayList formatList = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
		// A missing format list restores as an empty list. A missing group bundle or index array throws
		// instead.
		t_2 formats = cf.c_2.a(Format::fromBundle, formatList == null ? new ArrayList() : formatList);
		String id = groupBundle.getString(Integer.toString(1, 36), "");
		we.c_2 group = new we.c_2(id, (Format[]) formats.toArray(new Format[0]));
		int[] indices = bundle.getIntArray(Integer.toString(1, 36));
		Objects.requireNonNull(indices);
		return new SelectedIndices(group, jq.b_2.a0(indices));
	}
	
	@Override
	public void invoke(Object listener) {
		// A listener of another type throws ClassCastException, and null throws
		// NullPointerException. Otherwise the call has no effect.
		Objects.requireNonNull((v8.b_2) listener);
	}
}
