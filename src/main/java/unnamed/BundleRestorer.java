package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class BundleRestorer implements re.b_2.a_2 {
    public static void writeEntry(int key, androidx.compose.runtime.Composer impl, int index, Function2 setter) {
        impl.updateRememberedValue(key);
        impl.apply(index, setter);
    }

    /**
     * Rebuilds an re.f_2 from a Bundle. Each key is a field index written in base 36, so 11 is
     * "b", 22 is "m" and 29 is "t". A missing key falls back to the matching value of re.f_2.G.
     */
    @Override
    public re.b_2 c(Bundle bundle) {
        re.f_2 captionFormat = re.f_2.G;
        re.f_2.a_2 builder = new re.f_2.a_2();
        if (bundle != null) {
            // The class loader must be set before the getParcelable calls below so that ue.a_2 and
            // te.a_2 can be unparcelled.
            ClassLoader classLoader = cf.c_2.class.getClassLoader();
            int utilConstant = cf.h0_2.a;
            bundle.setClassLoader(classLoader);
        }
        String stored0 = bundle.getString(Integer.toString(0, 36));
        String fallback0 = captionFormat.a;
        if (stored0 == null) {
            stored0 = fallback0;
        }
        builder.a = stored0;
        String stored1 = bundle.getString(Integer.toString(1, 36));
        String fallback1 = captionFormat.b;
        if (stored1 == null) {
            stored1 = fallback1;
        }
        builder.b = stored1;
        String stored2 = bundle.getString(Integer.toString(2, 36));
        String fallback2 = captionFormat.c;
        if (stored2 == null) {
            stored2 = fallback2;
        }
        builder.c = stored2;
        builder.d = bundle.getInt(Integer.toString(3, 36), captionFormat.d);
        builder.e = bundle.getInt(Integer.toString(4, 36), captionFormat.e);
        builder.f = bundle.getInt(Integer.toString(5, 36), captionFormat.f);
        builder.g = bundle.getInt(Integer.toString(6, 36), captionFormat.g);
        String stored7 = bundle.getString(Integer.toString(7, 36));
        // From key 7 on, builder and default fields are one letter apart: key 7 fills builder.h
        // but defaults to captionFormat.i. Keep the pairing when adding keys.
        String fallback7 = captionFormat.i;
        if (stored7 == null) {
            stored7 = fallback7;
        }
        builder.h = stored7;
        ue.a_2 stored8 = (ue.a_2) bundle.getParcelable(Integer.toString(8, 36));
        ue.a_2 fallback8 = captionFormat.j;
        if (stored8 == null) {
            stored8 = fallback8;
        }
        builder.i = stored8;
        String stored9 = bundle.getString(Integer.toString(9, 36));
        String fallback9 = captionFormat.k;
        if (stored9 == null) {
            stored9 = fallback9;
        }
        builder.j = stored9;
        String stored10 = bundle.getString(Integer.toString(10, 36));
        String fallback10 = captionFormat.l;
        if (stored10 == null) {
            stored10 = fallback10;
        }
        builder.k = stored10;
        builder.l = bundle.getInt(Integer.toString(11, 36), captionFormat.m);
        // Byte arrays are stored under consecutive keys "c_0", "c_1", ... until one is missing.
        ArrayList list = new ArrayList<>();
        // The index is base 36 too, so the eleventh array, index 10, sits under "c_a".
        int index = 0;
        while (true) {
            StringBuilder sb = new StringBuilder(Integer.toString(12, 36));
            sb.append("_");
            sb.append(Integer.toString(index, 36));
            byte[] byteArray = bundle.getByteArray(sb.toString());
            // The first missing index ends the scan. Arrays stored after a gap are never read, and
            // no arrays at all gives an empty list.
            if (byteArray == null) {
                break;
            }
            list.add(byteArray);
            index++;
        }
        builder.m = list;
        // This key has no fallback, so a missing entry leaves n null. The same holds for u below.
        builder.n = (te.a_2) bundle.getParcelable(Integer.toString(13, 36));
        builder.o = bundle.getLong(Integer.toString(14, 36), captionFormat.p);
        builder.p = bundle.getInt(Integer.toString(15, 36), captionFormat.q);
        builder.q = bundle.getInt(Integer.toString(16, 36), captionFormat.r);
        builder.r = bundle.getFloat(Integer.toString(17, 36), captionFormat.s);
        builder.s = bundle.getInt(Integer.toString(18, 36), captionFormat.t);
        builder.t = bundle.getFloat(Integer.toString(19, 36), captionFormat.u);
        builder.u = bundle.getByteArray(Integer.toString(20, 36));
        builder.v = bundle.getInt(Integer.toString(21, 36), captionFormat.w);
        Bundle nestedBundle = bundle.getBundle(Integer.toString(22, 36));
        int fallback29 = -1;
        // Without the nested bundle under "m", w stays unset. Inside it, missing ints read as -1
        // and a missing byte array as null.
        if (nestedBundle != null) {
            int nested0 = nestedBundle.getInt(Integer.toString(0, 36), -1);
            int nested1 = nestedBundle.getInt(Integer.toString(1, 36), -1);
            int nested2 = nestedBundle.getInt(Integer.toString(2, 36), -1);
            byte[] nested3 = nestedBundle.getByteArray(Integer.toString(3, 36));
            // The byte array goes second, ahead of nested1 and nested2, so the argument order
            // differs from the key order.
            builder.w = new df.b_2(nested0, nested3, nested1, nested2);
        }
        builder.x = bundle.getInt(Integer.toString(23, 36), captionFormat.y);
        builder.y = bundle.getInt(Integer.toString(24, 36), captionFormat.z);
        builder.z = bundle.getInt(Integer.toString(25, 36), captionFormat.A);
        builder.A = bundle.getInt(Integer.toString(26, 36), captionFormat.B);
        builder.B = bundle.getInt(Integer.toString(27, 36), captionFormat.C);
        builder.C = bundle.getInt(Integer.toString(28, 36), captionFormat.D);
        String num = Integer.toString(29, 36);
        int configured29 = captionFormat.E;
        // fallback29 ends up equal to E in both branches: E is -1 exactly when the default stays
        // -1.
        if (configured29 != -1) {
            fallback29 = configured29;
        }
        builder.D = bundle.getInt(num, fallback29);
        return new re.f_2(builder);
    }
}
