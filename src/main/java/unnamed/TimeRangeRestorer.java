/*
 * Restores a re.j_2.b_2 from a Bundle by filling a builder whose keys are field indices written in
 * base 36. Key "0" is a long that defaults to 0 and must not be negative. Key "1" is a long that
 * defaults to Long.MIN_VALUE and otherwise must not be negative. Keys "2" to "4" are booleans that
 * default to false.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimeRangeRestorer implements re.b_2.a_2, wb.i_2.f_2 {
    public static void writeEntry(int key, Composer composer, int index, Function2 setter) {
        composer.updateRememberedValue(key);
        composer.apply(index, setter);
    }

    @Override
    public void a(wb.i_2.e_2 listener, wb.i_2 source, boolean flag) {
        listener.c(source);
    }

    @Override
    public re.b_2 c(Bundle bundle) {
        re.j_2.a_2.a_3 builder = new re.j_2.a_2.a_3();
        long first = bundle.getLong(Integer.toString(0, 36), 0);
        boolean valid = true;
        if (first < 0) {
            valid = false;
        }
        cf.a_2.d(valid);
        builder.a = first;
        long second = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
        // valid carries over from the first check, so the second cf.a_2.d call receives false
        // whenever the first did, even for a valid second value.
        if (second != Long.MIN_VALUE && second < 0) {
            valid = false;
        }
        cf.a_2.d(valid);
        builder.b = second;
        builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
        builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
        builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
        return new re.j_2.b_2(builder);
    }
}
