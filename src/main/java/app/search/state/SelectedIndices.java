/*
 * Pairs a we.c_2 with an immutable list of indices into it, with value equality. hashCode is the
 * hash of indices times 31 plus the hash of text.
 */
package app.search.state;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class SelectedIndices
implements re.b_2 {
    public final we.c_2 text;
    public final ImmutableList<Integer> indices;

	public SelectedIndices(we.c_2 text, List<Integer> list) {
		super();
		// Every index must lie in [0, text.a). With text.a = 3, [0, 2] passes, while [3] or [-1]
		// throws. An empty list skips the check.
		if(!list.isEmpty() && (Collections.min(list).intValue() < 0 || Collections.max(list).intValue() >= text.a)) {
			throw new IndexOutOfBoundsException();
		}

		this.text = text;
		this.indices = ImmutableList.copyOf(list);
	}
	
	@Override
	public final boolean equals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || SelectedIndices.class != object.getClass()) {
			return false;
		}
		SelectedIndices other = (SelectedIndices) object;
		return this.text.equals(other.text) && this.indices.equals(other.indices);
	}
	
	@Override
	public final int hashCode() {
		return this.indices.hashCode() * 0x1F + this.text.hashCode();
	}
}
