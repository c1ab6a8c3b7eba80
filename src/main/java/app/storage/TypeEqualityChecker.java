/*
 * Declares an equality test over two TypeWrappers and a callback that compares two
 * TypeConstructors, plus a shared instance constant.
 */
package app.storage;

import types.TypeConstructor;
import types.TypeWrapper;

public interface TypeEqualityChecker {
    public static interface EqualityCallback {
        public boolean isEqual(TypeConstructor typeConstructor1, TypeConstructor typeConstructor2);
    }

    boolean areEqual(TypeWrapper typeWrapper, TypeWrapper typeWrapper2);

    /**
     * As an interface field this is implicitly public static final, and it is set once from
     * TypeCheckerProvider.Default.INSTANCE.
     */
    TypeChecker instance = TypeCheckerProvider.Default.INSTANCE;
}
