// Stand-in for Compose's FontScaleConverterFactory (androidx.compose.ui.unit.fontscaling, not on
// Maven Central) under its minified name: a(fontScale) gives the non-linear font converter for a
// font scale, null where scaling is linear; a thin layer over the platform's own
// (android.content.res.FontScaleConverter). A converter's a(dp) gives sp, b(sp) gives dp.
package e3;

import android.content.res.FontScaleConverter;

public final class b_2 {
    private b_2() {
    }

    public static Converter a(float fontScale) {
        FontScaleConverter converter = FontScaleConverter.forScale(fontScale);
        return converter == null ? null : new Converter(converter);
    }

    public static final class Converter {
        private final FontScaleConverter converter;

        private Converter(FontScaleConverter converter) {
            this.converter = converter;
        }

        public float a(float dp) {
            return converter.convertDpToSp(dp);
        }

        public float b(float sp) {
            return converter.convertSpToDp(sp);
        }
    }
}
