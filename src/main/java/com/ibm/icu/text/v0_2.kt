/*
 * Static UTF-16 helpers read a code point around an index, count its chars, split it into
 * surrogates and build its string, while other helpers pack floats into a Long and look up a child
 * Node by identifier. In the packing used by h, j and k, p puts a tag of 1 or 2 in the upper word
 * and the float's bits in the lower word, and f throws when o finds the tag byte zero. The
 * Observer callbacks are empty, so this object ignores every event it receives.
 */
package com.ibm.icu.text

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import naming.Name
import naming.Node

class v0_2 : Observer<Any> {

    companion object {
        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun c(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask stops a negative second value's sign extension from overwriting the first
            // value's bits in the high word.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun d(packageName: String, parent: Node): Node {
            val chart = parent.child(Name.identifier(packageName))
            return chart
        }

        @JvmStatic
        fun e(i: Int, s: String): Int {

            val hs = s[i].code
            if (hs < 0xd800 || hs > 0xdfff) {
                return hs
            } else if (hs <= 0xdbff) {
                val next = i + 1
                if (s.length == next) return hs // no more low surrogates.
                val ls = s[next]
                if (ls.code !in 0xdc00..0xdfff) return hs
                else return Character.toCodePoint(hs.toChar(), ls)

            } else {
                val previous = i - 1
                if (previous < 0) return hs // no more high surrogates.
                val ls = s[previous]
                if (ls.code !in 0xd800..0xdbff) return hs
                else return Character.toCodePoint(ls, hs.toChar())
            }
        }

        @JvmStatic
        fun f(j: Long) {
            if (o(j)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun g(codePoint: Int): Int {
            if (codePoint < 0x10000) return 1
            else return 2
        }

        @JvmStatic
        fun h(d: Double): Long {
            return p(2L shl 32, d.toFloat())
        }

        @JvmStatic
        fun i(codePoint: Int): Char {
            if (codePoint >= 0x10000) {
                // 0xd7c0 is 0xd800 minus (0x10000 shr 10), so this yields the high surrogate;
                // 0x1F600 shr 10 is 0x7D, giving 0xd7c0 + 0x7D = 0xD83D.
                return (0xd7c0 + (codePoint shr 10)).toChar()
            }
            return '\u0000'
        }

        @JvmStatic
        fun j(d: Double): Long {
            return p(1L shl 32, d.toFloat())
        }

        @JvmStatic
        fun k(i: Int): Long {
            return p(1L shl 32, i.toFloat())
        }

        @JvmStatic
        fun l(codePoint: Int): Char {
            if (codePoint >= 0x10000) {
                // Optimized:  (codePoint & 0x3ff) + Character.MIN_LOW_SURROGATE
                return ((codePoint and 0x3FF) + 56320).toChar()
            }
            return codePoint.toChar()
        }

        @JvmStatic
        fun m(codePoint: Int): Boolean = codePoint and 0x3ff.inv() == 0xd800

        @JvmStatic
        fun n(codePoint: Int): Boolean = codePoint and 0x3ff.inv() == 0xdc00

        @JvmStatic
        fun o(j: Long): Boolean = (j and (0xffL shl 32)) == 0L

        @JvmStatic
        fun p(ulong: Long, float: Float): Long {
            // toBits folds every NaN to one bit pattern, unlike toRawBits in c, and the mask keeps
            // a negative float's sign extension from wiping out the tag.
            return ulong or (float.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun q(codePoint: Int): String {
            require(codePoint in 0..0x10FFFF) {
                "Illegal codepoint"
            }

            return when (codePoint < 0x10000) {
                true -> codePoint.toChar().toString()
                // A supplementary code point becomes its high surrogate followed by its low
                // surrogate.
                false -> i(codePoint).toString() + l(
                    codePoint
                )
            }
        }
    }

    override fun onNext(value: Any) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
