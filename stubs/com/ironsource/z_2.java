// Stand-in for an IronSource SDK internal (not served): a request handed to a b_2 handler.
package com.ironsource;

public class z_2 {
}
