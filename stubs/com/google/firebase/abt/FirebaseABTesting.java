// Stand-in for Firebase A/B Testing (not served): b(experiments) replaces the running experiments
// (minified replaceAllExperiments).
package com.google.firebase.abt;

import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    public List<Map<String, String>> experiments;

    public void b(List<Map<String, String>> experiments) throws AbtException {
        this.experiments = experiments;
    }
}
