// Stand-in for Firebase A/B Testing's AbtException (not served).
package com.google.firebase.abt;

public class AbtException extends Exception {
}
