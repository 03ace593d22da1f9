// Stand-in for BounceLayout's ForwardingHelper (com.blcodes.views.refresh).
package com.blcodes.views.refresh;

public class ForwardingHelper {
    /** True when the move from the start point is more sideways than up or down. */
    public static boolean isXMore(float xStart, float yStart, float currentX, float currentY) {
        return Math.abs(currentX - xStart) > Math.abs(currentY - yStart);
    }
}
