// Stand-in for BounceLayout's EventForwardingHelper (com.blcodes.views.refresh): decides, from the
// touch-down point and the current point, whether a drag stays with BounceLayout.
package com.blcodes.views.refresh;

public interface EventForwardingHelper {
    boolean notForwarding(float xStart, float yStart, float currentX, float currentY);
}
