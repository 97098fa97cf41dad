/*
 * Parses a JSON object into a ConsumerSessionLookup and offers static bit helpers, chief among
 * them a branch-free map from a 6-bit value to its URL-safe base64 character. That map turns range
 * tests from e and f, and equality tests from d, into 0/1 flags. g then converts each flag into
 * its character or zero, and the results are ORed, so exactly one range must match.
 */
package com.ibm.icu.util

import com.applovin.impl.bt_2
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.ConsumerSessionLookup
import consumer.ConsumerSessionParser
import jsonutil.JsonValues
import org.json.JSONObject
import app.json.JsonModelParser
import java.util.Date

class m_2() : JsonModelParser {

    // Fills in a calendar's fields for the latest representable date; the calendar is not kept.
    constructor(isPaymentDetailsReuseEnabled: Boolean) : this() {
        val calendar = n_2()
        if (isPaymentDetailsReuseEnabled) {
            val date = Date(Long.MAX_VALUE)
            val time = date.time
            calendar.C = time
            if (time <= -184303902528000000L) {
                calendar.D = Int.MIN_VALUE
                calendar.E = Int.MIN_VALUE
            } else if (time >= 183882168921600000L) {
                calendar.D = Int.MAX_VALUE
                calendar.E = Int.MAX_VALUE
            } else {
                calendar.D = d_2.n(time, 86400000L).toInt()
                val yearCalendar: d_2 = n_2(calendar.k, g0_2.l(g0_2.e_2.FORMAT))
                yearCalendar.G(date.time)
                // H runs only while f is false, and e runs only while g is false, after which g
                // and h are set; slot 19 of b is then copied to E.
                if (!yearCalendar.f) {
                    yearCalendar.H()
                }
                if (!yearCalendar.g) {
                    yearCalendar.e()
                    yearCalendar.g = true
                    yearCalendar.h = true
                }
                calendar.E = yearCalendar.b[19]
            }
        }
    }

    override fun parse(json: JSONObject): StripeModel {
        // exists is true only if bt_2.d returns true and the JSON holds exists as true; a missing
        // key falls back to false.
        val exists = bt_2.d(json, "jsonObject", "exists", "fieldName", "exists") && json.optBoolean("exists", false)
        val session = ConsumerSessionParser.parse(json)
        val errorMessage = JsonValues.optString("error_message", json)
        return ConsumerSessionLookup(exists, session, errorMessage)
    }

    companion object {
        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun b(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Maps a 6-bit value to its URL-safe base64 character without branching.
        @JvmStatic
        fun c(a: Int): Byte {
            // For a = 30 only isLowercaseLetter is 1, so the result is 30 + ('a' - 26) = 'e'; a =
            // 62 gives '-', and a value outside 0..63 gives 0.
            val isUppercaseLetter = f(a, 26)
            val isLowercaseLetter = e(a, 25) and f(a, 52)
            val isDigit = e(a, 51) and f(a, 62)
            val isMinus = d(a, 62)
            val isUnderscore = d(a, 63)
            val x = g(isUppercaseLetter, a + ('A'.code - 0), 0)
            val y = g(isLowercaseLetter, a + ('a'.code - 26), 0)
            val z = g(isDigit, a + ('0'.code - 52), 0)
            val t = g(isMinus, '-'.code, 0)
            val u = g(isUnderscore, '_'.code, 0)
            val result = (x or y or z or t or u)
            return result.toByte()
        }

        @JvmStatic
        fun d(x: Int, y: Int): Int {
            // Returns 1 when x equals y and 0 otherwise: only a zero diff makes both diff - 1 and
            // its inverse negative, so only then is the sign bit of and set.
            val diff = x xor y
            val minus1 = diff - 1
            val notDiff = diff.inv()
            val and = minus1 and notDiff
            val msb = and ushr (Int.SIZE_BITS - 1)
            return msb
        }

        // 1 when y < x, else 0.
        @JvmStatic
        fun e(x: Int, y: Int): Int {
            // Subtracting as Long cannot overflow, so the sign bit is correct for every Int pair;
            // f relies on the same step.
            return ((y.toLong() - x) ushr 63).toInt()
        }

        // 1 when x < y, else 0.
        @JvmStatic
        fun f(x: Int, y: Int): Int {
            return ((x.toLong() - y) ushr 63).toInt()
        }

        // Returns x when bit is 1 and y when bit is 0.
        @JvmStatic
        fun g(bit: Int, x: Int, y: Int): Int {
            // A bit of 1 gives a mask of 0 and returns x; a bit of 0 gives a mask of -1, and x xor
            // (x xor y) is y.
            val mask = bit - 1
            val xor = x xor y
            return x xor (mask and xor)
        }
    }
}
