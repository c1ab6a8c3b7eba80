/*
 * Wraps an ArrayList so that each overridden mutator first calls the subclass's checkMutable and
 * only then hands off to the ArrayList code. The set, add and remove of the sublist view work the
 * same way. Reads such as get, size and contains are inherited unchanged and never call
 * checkMutable. The mutators are final, so a subclass controls mutability only through
 * checkMutable.
 */
package checks;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public abstract class FrozenList<E> extends ArrayList<E> {
    /**
     * Called with no arguments before each guarded change; any exception it throws stops the
     * change before the list is touched.
     */
    public abstract void checkMutable();

    @Override
    public final boolean add(E element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final E remove(int index) {
        checkMutable();
        return super.remove(index);
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        checkMutable();
        return super.removeAll(c);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        checkMutable();
        return super.retainAll(c);
    }

    @Override
    public final E set(int index, E element) {
        checkMutable();
        return super.set(index, element);
    }

    @Override
    public final void add(int index, E element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> c) {
        checkMutable();
        return super.addAll(index, c);
    }

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public final boolean removeIf(Predicate<? super E> filter) {
        checkMutable();
        return super.removeIf(filter);
    }

    @Override
    public final void replaceAll(UnaryOperator<E> operator) {
        checkMutable();
        super.replaceAll(operator);
    }

    @Override
    public final void sort(Comparator<? super E> c) {
        checkMutable();
        super.sort(c);
    }

    @Override
    public final List<E> subList(int fromIndex, int toIndex) {
        // The ArrayList sublist writes through to this list. A structural change made to this list
        // other than through the view makes later use of the view throw
        // ConcurrentModificationException.
        final List<E> view = super.subList(fromIndex, toIndex);
        // The AbstractList wrapper adds checkMutable to the three mutators it overrides. Its
        // inherited clear and removeRange reach the view through remove(int), so they are checked
        // too.
        return new AbstractList<E>() {
            @Override
            public E get(int index) {
                return view.get(index);
            }

            @Override
            public int size() {
                return view.size();
            }

            @Override
            public E set(int index, E element) {
                checkMutable();
                return view.set(index, element);
            }

            @Override
            public void add(int index, E element) {
                checkMutable();
                view.add(index, element);
            }

            @Override
            public E remove(int index) {
                checkMutable();
                return view.remove(index);
            }
        };
    }

    /**
     * Passes the capacity to ArrayList, which throws IllegalArgumentException when it is negative;
     * construction adds nothing, so checkMutable is not called.
     */
    public FrozenList(int initialCapacity) {
        super(initialCapacity);
    }
}
