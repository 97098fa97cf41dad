// Stand-in for the Amazon Publisher Services SDK's ApsResult (not served): the outcome of a task.
package com.amazon.aps.shared.util;

public class ApsResult {
}
