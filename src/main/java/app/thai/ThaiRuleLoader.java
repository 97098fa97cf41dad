package app.thai;

import com.ibm.icu.text.UnicodeSet;
import com.ibm.icu.util.h0_2;
import com.ibm.icu.util.i0_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThaiRuleLoader {
  public ArrayList entries;
  public int remaining;
  public UnicodeSet primarySet;
  public UnicodeSet secondarySet;

  /**
   * Pairs the i-th key with values[i], so values needs at least as many entries as keys. Every
   * pair is subtracted from remaining, duplicate keys included, though the map keeps only the last
   * value.
   */
  public final void loadCounts(h0_2 bundle, String keysName, String valuesName, HashMap<String, Integer> map) {
    h0_2 keys = bundle.c(keysName);
    int[] values = bundle.c(valuesName).i();
    i0_2 iterator = keys.j();
    int index = 0;
    while (iterator.a()) {
      this.remaining -= values[index];
      map.put(iterator.c(), values[index]);
      index++;
    }
  }
}
