package app.thai;

import androidx.lifecycle.k_2;

import com.ibm.icu.text.UnicodeSet;

import unicode.CharProps;

import java.text.CharacterIterator;

public final class ThaiCharSet implements SegmentEngine {
  /**
   * Only ever replaced, by cacheCodePoint in this class; volatile lets other threads see the new
   * set.
   */
  public volatile UnicodeSet cachedSet;

  @Override
  public final int skipTo(
      CharacterIterator characterIterator,
      int limit,
      BreakEngine.BreakRecorder breakRecorder,
      boolean flag) {
    // Advances past code points in cachedSet up to limit, records no breaks and always returns 0.
    int codePoint = k_2.b(characterIterator);
    // Read once so a concurrent swap cannot change the set mid-scan.
    UnicodeSet set = this.cachedSet;
    while (true) {
      if (characterIterator.getIndex() >= limit || !set.U(codePoint)) {
        break;
      }
      k_2.d(characterIterator);
      codePoint = k_2.b(characterIterator);
    }
    return 0;
  }

  @Override
  public final boolean containsChar(int codePoint) {
    return this.cachedSet.U(codePoint);
  }

  public final void cacheCodePoint(int codePoint) {
    UnicodeSet current = this.cachedSet;
    if (current.U(codePoint)) {
      return;
    }
    // Extend the set with every character of the code point's script.
    int script = CharProps.getPropertyValue(codePoint, 4106);
    // The new set is built fully before it is published.
    UnicodeSet extended = new UnicodeSet();
    extended.M(4106, script);
    extended.G(current);
    this.cachedSet = extended;
  }
}
