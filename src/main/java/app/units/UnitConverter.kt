/*
 * Gathers small inline helpers and three overrides that forward to library calls. Two of the
 * helpers convert between pixel values and packed font-size values, depending on the density's
 * scale. The rest are string-building shortcuts. packSpFromPx and toPx mirror each other across
 * the same 1.03 threshold, so a value packed by one is read back by the other.
 */
package app.units

import com.applovin.impl.ge_2
import com.applovin.impl.tl_2
import com.criteo.publisher.s_2
import com.ibm.icu.text.v0_2
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import d3.t_2

import java.util.Locale

import kotlin.jvm.internal.Intrinsics

import p1.g_2

import q1.r0_2

/** Text unit conversions, path and string helpers */
class UnitConverter : qq.c_2, s_2.a_2, IInvocationCallbackInvoker {

    companion object {

        // From a font scale of 1.03 on, a non-linear converter may apply
        @JvmStatic
        inline fun packSpFromPx(value: Float, density: d3.c_2): Long = with(density) {
            val fontScale = a1()
            // The negated test also sends a NaN scale down the linear path; below 1.03, 32 at
            // scale 0.5 packs 64.
            if (!(fontScale >= 1.03f)) {
                v0_2.p(4294967296L, value / a1())
            } else {
                val converter = e3.b_2.a(a1())
                // With no converter for the scale, the linear division is used after all.
                v0_2.p(4294967296L, converter?.a(value) ?: (value / a1()))
            }
        }

        @JvmStatic
        inline fun r0_2.rotateCounterClockwise(bounds: g_2) {
            c(bounds, r0_2.a_2.CounterClockwise)
        }

        @JvmStatic
        inline fun Int.offsetAndScale(factor: Int, value: Long): Int = (value.hashCode() + this) * factor

        @JvmStatic
        inline fun appendInt(value: Int, text: String): String = StringBuilder(text).append(value).toString()

        @JvmStatic
        inline fun concatFour(a: String, b: String, c: String, d: String): String = a + b + c + d

        @JvmStatic
        inline fun appendBoolAndString(text: String, builder: StringBuilder, value: Boolean): String =
            builder.append(value).append(text).toString()

        @JvmStatic
        inline fun toLowerCaseWithLocale(
            checkedLocale: Locale?,
            localeExpression: String,
            text: String,
            locale: Locale,
            resultExpression: String
        ): String {
            // checkedLocale is only null-checked; the lowering uses locale.
            Intrinsics.checkNotNullExpressionValue(checkedLocale, localeExpression)
            val lowered = text.lowercase(locale)
            Intrinsics.checkNotNullExpressionValue(lowered, resultExpression)
            return lowered
        }

        @JvmStatic
        inline fun StringBuilder.appendAndCopy(text: String, target: StringBuilder, targetStartText: String): StringBuilder {
            // The receiver and target both change, yet the result is a new builder holding only
            // targetStartText.
            return append(text).also {
                target.append(it.toString())
            }.let {
                StringBuilder(targetStartText)
            }
        }

        @JvmStatic
        inline fun Long.toPx(density: d3.c_2): Float = with(density) {
            // Any value that doesn't carry the constant packSpFromPx packs with fails here with an
            // IllegalStateException.
            check(t_2.a(d3.s_2.b(this@toPx), 4294967296L)) {
                "Only Sp can convert to Px"
            }
            if (a1() >= 1.03f) {
                val converter = e3.b_2.a(a1())
                val fontSize = d3.s_2.c(this@toPx)
                if (converter == null) {
                    a1() * fontSize
                } else {
                    converter.b(fontSize)
                }
            } else {
                d3.s_2.c(this@toPx) * a1()
            }
        }
    }

    override fun a_6(): Any = com.criteo.publisher.context.d_2()
    override fun apply(o: Any): Any = ge_2.w(o as tl_2)
    override fun invokeCallback(invocation: Invocation) = SharedInstances.a(invocation)
}
