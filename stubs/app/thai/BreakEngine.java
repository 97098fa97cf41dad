// Stand-in for ICU4J's DictionaryBreakEngine (com.ibm.icu.impl.breakiter) under the name the app's
// copy of ICU's Thai engine (ThaiBreakEngine) extends: ICU's own can't be extended from outside
// its package (its range step is package-private). setCharacters keeps the characters the engine
// handles; BreakState is ICU's PossibleWord (package-private there): the dictionary words that
// start at one position, matched by ICU's own dictionary (androidx.work.v_2).
package app.thai;

import androidx.work.v_2;

import com.ibm.icu.impl.breakiter.DictionaryBreakEngine;
import com.ibm.icu.text.UnicodeSet;

import java.text.CharacterIterator;

public abstract class BreakEngine {

    /** The characters the engine handles (a frozen copy). */
    public UnicodeSet characters;

    public void setCharacters(UnicodeSet set) {
        characters = new UnicodeSet(set).compact().freeze();
    }

    public abstract boolean isThaiChar(int codePoint);

    public abstract int divideWords(CharacterIterator text, int rangeStart, int rangeEnd,
            DictionaryBreakEngine.DequeI breaks, boolean phraseBreaking);

    /** The candidate words at one text position, longest first to try. */
    public static final class BreakState {
        private final int[] lengths = new int[20];
        private final int[] count = new int[1];
        private int offset = -1;
        /** The length of the longest dictionary prefix at the position. */
        public int prefixLength;
        /** The candidate accepted by acceptMarked. */
        public int mark;
        /** The candidate the text stands after. */
        public int current;

        /** Finds the words at the text's position and moves the text past the longest; gives their count. */
        public int candidates(CharacterIterator text, v_2 dictionary, int rangeEnd) {
            int start = text.getIndex();
            if (start != offset) {
                offset = start;
                prefixLength = dictionary.matches(text, rangeEnd - start, lengths, count, lengths.length);
                if (count[0] <= 0) {
                    text.setIndex(start);
                }
            }
            if (count[0] > 0) {
                text.setIndex(start + lengths[count[0] - 1]);
            }
            current = count[0] - 1;
            mark = current;
            return count[0];
        }

        /** Moves the text past the marked word and gives its length. */
        public int acceptMarked(CharacterIterator text) {
            text.setIndex(offset + lengths[mark]);
            return lengths[mark];
        }

        /** Moves the text back to the next shorter word, if there is one. */
        public boolean backUp(CharacterIterator text) {
            if (current > 0) {
                text.setIndex(offset + lengths[--current]);
                return true;
            }
            return false;
        }
    }
}
