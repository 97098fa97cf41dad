/*
 * Splits runs of Thai text into words with a dictionary, pushes each break position and returns
 * how many were found. The constructor builds frozen character sets for the segmentation
 * heuristics, registers the word set with the base engine and loads the Thai dictionary. The sets
 * are: combining characters absorbed into the word before them, a trailing set and a start set
 * whose pairing marks a likely boundary, and two follow characters attached to the preceding word.
 * divideWords rotates three break states so it can test a candidate word against the next two
 * words. When no good match is found, it falls back to skipping characters.
 */
package app.thai;

import androidx.work.v_2;

import com.ibm.icu.impl.breakiter.DictionaryBreakEngine;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.UnicodeSet;

import java.io.IOException;
import java.text.CharacterIterator;

public final class ThaiBreakEngine extends BreakEngine {
  public final UnicodeSet combiningSet;
  public final UnicodeSet consonantSet;
  public final UnicodeSet followSet;
  public final UnicodeSet trailingSet;
  public final v_2 dictionary;

  public ThaiBreakEngine() throws IOException {
    // The engine claims the characters matched by this pattern through setCharacters below, and
    // the trailing set starts as a copy of them.
    UnicodeSet thaiWordSet = new UnicodeSet("[[:Thai:]&[:LineBreak=SA:]]");
    this.combiningSet = new UnicodeSet("[[:Thai:]&[:LineBreak=SA:]&[:M:]]");
    // Code point 32 is added to the combining set, so it is absorbed into the preceding word just
    // like the marks.
    this.combiningSet.add(32);
    UnicodeSet consonants = new UnicodeSet(3585, 3630, 3648, 3652);
    this.consonantSet = consonants;
    UnicodeSet follows = new UnicodeSet();
    this.followSet = follows;
    follows.add(3631);
    follows.add(3654);
    thaiWordSet.compact();
    UnicodeSet trailing = new UnicodeSet(thaiWordSet);
    this.trailingSet = trailing;
    // The trailing set is the word set minus code point 3633 and the range 3648 to 3652, a range
    // that also belongs to the start set.
    trailing.remove(3633, 3633);
    trailing.remove(3648, 3652);
    this.combiningSet.compact();
    this.trailingSet.compact();
    consonants.compact();
    follows.compact();
    // compact runs before freeze to trim storage. Once frozen, the sets cannot be changed, and any
    // later add or remove throws.
    thaiWordSet.freeze();
    this.combiningSet.freeze();
    this.trailingSet.freeze();
    consonants.freeze();
    follows.freeze();
    setCharacters(thaiWordSet);
    this.dictionary = DictionaryFactory.load("Thai");
  }

  @Override
  public final boolean isThaiChar(int codePoint) {
    // Membership is decided by one ICU int property lookup, property 4106 equal to 38, rather than
    // by any of the sets built above.
    return UCharacter.getIntPropertyValue(codePoint, 4106) == 38;
  }

  @Override
  public final int divideWords(
      CharacterIterator characterIterator,
      int rangeStart,
      int rangeEnd,
      DictionaryBreakEngine.DequeI breakRecorder,
      boolean flag) {
    int wordLength;
    char next;
    // Ranges under four characters produce no breaks. For example, start 10 and end 13 give a
    // length of 3, so 0 is returned and nothing is pushed.
    if (rangeEnd - rangeStart < 4) {
      return 0;
    }
    // The states rotate by wordsFound % 3. With wordsFound 4, slot 1 holds the current word, slot
    // 2 the next and slot 0 the one after, so lookahead never overwrites the word being decided.
    BreakEngine.BreakState[] breakStateArr = new BreakEngine.BreakState[3];
    for (int k = 0; k < 3; k++) {
      breakStateArr[k] = new BreakEngine.BreakState();
    }
    characterIterator.setIndex(rangeStart);
    int wordsFound = 0;
    while (true) {
      int index = characterIterator.getIndex();
      if (index >= rangeEnd) {
        break;
      }
      int state = wordsFound % 3;
      // The result of candidates at the current position picks the case: exactly 1 is accepted
      // directly, more than 1 triggers lookahead, and 0 leaves the word length at zero.
      int candidates = breakStateArr[state].candidates(characterIterator, this.dictionary, rangeEnd);
      if (candidates == 1) {
        wordLength = breakStateArr[state].acceptMarked(characterIterator);
        wordsFound++;
      } else if (candidates > 1) {
        // Prefer the candidate after which the following words also match.
        if (characterIterator.getIndex() < rangeEnd) {
          lookahead:
          do {
            // Each alternative for the current word, stepped through with backUp, has its position
            // saved as the mark when a next word has a candidate there. The search stops early
            // once a third word also matches. If none gets that far, acceptMarked takes whatever
            // mark was set last.
            int nextState = (wordsFound + 1) % 3;
            if (breakStateArr[nextState].candidates(characterIterator, this.dictionary, rangeEnd) > 0) {
              BreakEngine.BreakState breakState = breakStateArr[state];
              breakState.mark = breakState.current;
              if (characterIterator.getIndex() >= rangeEnd) {
                break;
              }
              do {
                if (breakStateArr[(wordsFound + 2) % 3].candidates(characterIterator, this.dictionary, rangeEnd) > 0) {
                  BreakEngine.BreakState breakState2 = breakStateArr[state];
                  breakState2.mark = breakState2.current;
                  break lookahead;
                }
              } while (breakStateArr[nextState].backUp(characterIterator));
            }
          } while (breakStateArr[state].backUp(characterIterator));
        }
        wordLength = breakStateArr[state].acceptMarked(characterIterator);
        wordsFound++;
      } else {
        wordLength = 0;
      }
      // Without a good dictionary match, skip ahead to a likely word start.
      if (characterIterator.getIndex() < rangeEnd && wordLength < 3) {
        // If a word can start right after the short match, or the state saw a prefix of three or
        // more, the iterator just moves to index + wordLength. Otherwise characters are skipped
        // one by one.
        int lookState = wordsFound % 3;
        if (breakStateArr[lookState].candidates(characterIterator, this.dictionary, rangeEnd) > 0
            || (wordLength != 0 && breakStateArr[lookState].prefixLength >= 3)) {
          characterIterator.setIndex(index + wordLength);
        } else {
          // remaining counts characters left before rangeEnd. The scan stops at rangeEnd, or at
          // the first place where a trailing-set character is followed by a start-set character
          // and a word candidate begins. Because candidates moves the iterator, the index is reset
          // to index + wordLength + skipped after each check.
          int remaining = rangeEnd - (index + wordLength);
          char previous = characterIterator.current();
          int skipped = 0;
          do {
            characterIterator.next();
            next = characterIterator.current();
            skipped++;
            remaining--;
            if (remaining <= 0) {
              break;
            }
            if (this.trailingSet.contains(previous) && this.consonantSet.contains(next)) {
              int nextCandidates = breakStateArr[(wordsFound + 1) % 3].candidates(characterIterator, this.dictionary, rangeEnd);
              characterIterator.setIndex(index + wordLength + skipped);
              if (nextCandidates > 0) {
                break;
              }
            }
            previous = next;
          } while (remaining > 0);
          // Skipped text with no matched word counts as one word of its own; a short matched word
          // instead grows by the skipped length.
          if (wordLength <= 0) {
            wordsFound++;
          }
          wordLength += skipped;
        }
      }
      while (true) {
        int index2 = characterIterator.getIndex();
        // Combining-set characters after the word, including code point 32, are absorbed so that a
        // break never falls in front of them.
        if (index2 >= rangeEnd || !this.combiningSet.contains(characterIterator.current())) {
          break;
        }
        characterIterator.next();
        wordLength += characterIterator.getIndex() - index2;
      }
      // Attach a following paiyannoi or maiyamok to the word.
      if (characterIterator.getIndex() < rangeEnd && wordLength > 0) {
        // A follow character is attached only when no word candidate starts at it. Otherwise the
        // iterator is reset to the word's end, undoing any move made by candidates.
        if (breakStateArr[wordsFound % 3].candidates(characterIterator, this.dictionary, rangeEnd) <= 0
            && this.followSet.contains(characterIterator.current())) {
          char following = characterIterator.current();
          if (following == 3631) {
            // previous() steps back one position. If that character is not a follow character, two
            // next() calls land just past the 3631 and it counts toward the word. Otherwise a
            // single next() restores the position and the word is not extended.
            if (!this.followSet.contains(characterIterator.previous())) {
              characterIterator.next();
              characterIterator.next();
              following = characterIterator.current();
              wordLength++;
            } else {
              characterIterator.next();
            }
          }
          if (following == 3654) {
            // The same check for 3654: when the character before it is also 3654, one next()
            // restores the position and the word is not extended.
            if (characterIterator.previous() != 3654) {
              characterIterator.next();
              characterIterator.next();
              wordLength++;
            } else {
              characterIterator.next();
            }
          }
        } else {
          characterIterator.setIndex(index + wordLength);
        }
      }
      if (wordLength > 0) {
        // The recorded break is the absolute position index + wordLength, not a length.
        breakRecorder.push(index + wordLength);
      }
    }
    // A break at or past rangeEnd coincides with the end of the range, so it is removed and not
    // counted. The caller sees only internal breaks.
    if (breakRecorder.peek() >= rangeEnd) {
      breakRecorder.pop();
      wordsFound--;
    }
    return wordsFound;
  }

  @Override
  public final boolean equals(Object obj) {
    // All instances compare equal, and hashCode is taken from the class, so equal engines share
    // one hash.
    return obj instanceof ThaiBreakEngine;
  }

  @Override
  public final int hashCode() {
    return ThaiBreakEngine.class.hashCode();
  }
}
