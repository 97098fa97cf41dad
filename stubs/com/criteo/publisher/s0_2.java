// Stand-in for a Criteo publisher SDK internal type (minified s0) that the merged
// app/listeners2/SourceSelectionListener passes along to trackselection.TrackSelectionHelper; no
// member of it is called.
package com.criteo.publisher;

public interface s0_2 {
}
