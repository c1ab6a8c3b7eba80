/*
 * Rebuilds a re.g_2 from a Bundle whose keys are field indices written in base 36.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFlagRestorer implements re.b_2.a_2 {
    public static ex.o_2 writeFlags(k3.s_2 impl, int i, boolean flag) {
        impl.N(i);
        impl.W(flag);
        return new ex.o_2(0);
    }

    @Override
    public re.b_2 c(Bundle bundle) {
        boolean valid = true;
        // Key "0" must hold 0. A missing key reads as -1, so the value passed to cf.a_2.d is
        // false.
        if (bundle.getInt(Integer.toString(0, 36), -1) != 0) {
            valid = false;
        }
        cf.a_2.d(valid);
        // When key "1" is false or missing, key "2" is never read and the no-argument re.g_2 is
        // built.
        return bundle.getBoolean(Integer.toString(1, 36), false) ? new re.g_2(bundle.getBoolean(Integer.toString(2, 36), false)) : new re.g_2();
    }
}
