/*
 * Immutable key wrapping an int code; two keys are equal exactly when their codes match, and the
 * hash mixes the code with fixed constants, so equal keys hash alike.
 */
package app.modules;

import com.google.android.gms.common.internal.Objects;

public final class ModuleKey {

    public final int code;

    public ModuleKey(final int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModuleKey)) {
            return false;
        }
        ModuleKey moduleKey = (ModuleKey) obj;
        return code == moduleKey.code
                && Objects.equal(null, null)
                && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code, false, null, null);
    }
}
