// Stand-in for an IronSource SDK internal (minified zk, not served): a LevelPlay ad's state;
// u(state, info) is its posted step that takes the loaded ad's details.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class zk_2 {
    public LevelPlayAdInfo loaded;

    public static void u(zk_2 state, LevelPlayAdInfo info) {
        state.loaded = info;
    }
}
