// Stand-in for the Criteo publisher SDK's context data provider (com.criteo.publisher.context,
// minified d; not served), a dependency its provider (com.criteo.publisher.s_2) builds.
package com.criteo.publisher.context;

public class d_2 {
}
