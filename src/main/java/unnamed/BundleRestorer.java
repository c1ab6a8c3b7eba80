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
     * Rebuilds a Format from a Bundle. Each key is a field index written in base 36, so 11 is
     * "b", 22 is "m" and 29 is "t". A missing key falls back to the matching value of a default Format.
     */
    @Override
    public re.b_2 c(Bundle bundle) {
        androidx.media3.common.Format captionFormat = new androidx.media3.common.Format.Builder().build();
        androidx.media3.common.Format.Builder builder = new androidx.media3.common.Format.Builder();
        if (bundle != null) {
            // The class loader must be set before the getParcelable calls below so that Metadata and
            // DrmInitData can be unparcelled.
            ClassLoader classLoader = androidx.media3.common.util.BundleCollectionUtil.class.getClassLoader();
            int utilConstant = androidx.media3.common.util.Util.SDK_INT;
            bundle.setClassLoader(classLoader);
        }
        String stored0 = bundle.getString(Integer.toString(0, 36));
        String fallback0 = captionFormat.id;
        if (stored0 == null) {
            stored0 = fallback0;
        }
        builder.setId(stored0);
        String stored1 = bundle.getString(Integer.toString(1, 36));
        String fallback1 = captionFormat.label;
        if (stored1 == null) {
            stored1 = fallback1;
        }
        builder.setLabel(stored1);
        String stored2 = bundle.getString(Integer.toString(2, 36));
        String fallback2 = captionFormat.language;
        if (stored2 == null) {
            stored2 = fallback2;
        }
        builder.setLanguage(stored2);
        builder.setSelectionFlags(bundle.getInt(Integer.toString(3, 36), captionFormat.selectionFlags));
        builder.setRoleFlags(bundle.getInt(Integer.toString(4, 36), captionFormat.roleFlags));
        builder.setAverageBitrate(bundle.getInt(Integer.toString(5, 36), captionFormat.averageBitrate));
        builder.setPeakBitrate(bundle.getInt(Integer.toString(6, 36), captionFormat.peakBitrate));
        String stored7 = bundle.getString(Integer.toString(7, 36));
        // Format's bitrate has no key of its own: it is the peak bitrate, else the average.
        String fallback7 = captionFormat.codecs;
        if (stored7 == null) {
            stored7 = fallback7;
        }
        builder.setCodecs(stored7);
        androidx.media3.common.Metadata stored8 = (androidx.media3.common.Metadata) bundle.getParcelable(Integer.toString(8, 36));
        androidx.media3.common.Metadata fallback8 = captionFormat.metadata;
        if (stored8 == null) {
            stored8 = fallback8;
        }
        builder.setMetadata(stored8);
        String stored9 = bundle.getString(Integer.toString(9, 36));
        String fallback9 = captionFormat.containerMimeType;
        if (stored9 == null) {
            stored9 = fallback9;
        }
        builder.setContainerMimeType(stored9);
        String stored10 = bundle.getString(Integer.toString(10, 36));
        String fallback10 = captionFormat.sampleMimeType;
        if (stored10 == null) {
            stored10 = fallback10;
        }
        builder.setSampleMimeType(stored10);
        builder.setMaxInputSize(bundle.getInt(Integer.toString(11, 36), captionFormat.maxInputSize));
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
        builder.setInitializationData(list);
        // This key has no fallback, so a missing entry leaves drmInitData null. So does projectionData below.
        builder.setDrmInitData((androidx.media3.common.DrmInitData) bundle.getParcelable(Integer.toString(13, 36)));
        builder.setSubsampleOffsetUs(bundle.getLong(Integer.toString(14, 36), captionFormat.subsampleOffsetUs));
        builder.setWidth(bundle.getInt(Integer.toString(15, 36), captionFormat.width));
        builder.setHeight(bundle.getInt(Integer.toString(16, 36), captionFormat.height));
        builder.setFrameRate(bundle.getFloat(Integer.toString(17, 36), captionFormat.frameRate));
        builder.setRotationDegrees(bundle.getInt(Integer.toString(18, 36), captionFormat.rotationDegrees));
        builder.setPixelWidthHeightRatio(bundle.getFloat(Integer.toString(19, 36), captionFormat.pixelWidthHeightRatio));
        builder.setProjectionData(bundle.getByteArray(Integer.toString(20, 36)));
        builder.setStereoMode(bundle.getInt(Integer.toString(21, 36), captionFormat.stereoMode));
        Bundle nestedBundle = bundle.getBundle(Integer.toString(22, 36));
        int fallback29 = -1;
        // Without the nested bundle under "m", colorInfo stays unset. Inside it, missing ints read as -1
        // and a missing byte array as null.
        if (nestedBundle != null) {
            int nested0 = nestedBundle.getInt(Integer.toString(0, 36), -1);
            int nested1 = nestedBundle.getInt(Integer.toString(1, 36), -1);
            int nested2 = nestedBundle.getInt(Integer.toString(2, 36), -1);
            byte[] nested3 = nestedBundle.getByteArray(Integer.toString(3, 36));
            builder.setColorInfo(new androidx.media3.common.ColorInfo.Builder().setColorSpace(nested0).setColorRange(nested1)
                    .setColorTransfer(nested2).setHdrStaticInfo(nested3).build());
        }
        builder.setChannelCount(bundle.getInt(Integer.toString(23, 36), captionFormat.channelCount));
        builder.setSampleRate(bundle.getInt(Integer.toString(24, 36), captionFormat.sampleRate));
        builder.setPcmEncoding(bundle.getInt(Integer.toString(25, 36), captionFormat.pcmEncoding));
        builder.setEncoderDelay(bundle.getInt(Integer.toString(26, 36), captionFormat.encoderDelay));
        builder.setEncoderPadding(bundle.getInt(Integer.toString(27, 36), captionFormat.encoderPadding));
        builder.setAccessibilityChannel(bundle.getInt(Integer.toString(28, 36), captionFormat.accessibilityChannel));
        String num = Integer.toString(29, 36);
        int configured29 = captionFormat.cryptoType;
        // fallback29 ends up equal to cryptoType in both branches: it is -1 exactly when the default stays
        // -1.
        if (configured29 != -1) {
            fallback29 = configured29;
        }
        builder.setCryptoType(bundle.getInt(num, fallback29));
        return builder.build();
    }
}
