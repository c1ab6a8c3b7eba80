package app.views;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<int[]> {
    // Orders arrays by their first element
    @Override
    public final int compare(int[] first, int[] second) {
        // Only index 0 is read, so arrays with equal first elements compare as equal. An empty
        // array throws ArrayIndexOutOfBoundsException. Example: {3, 9} vs {5, 1} gives -2.
        return first[0] - second[0];
    }
}
