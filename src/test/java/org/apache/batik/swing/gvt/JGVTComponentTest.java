/*
 * Checks how JGVTComponent routes mouse wheel events. With a graphics node set and dispatch
 * enabled, a wheel event over the node reaches a wheel listener on eventDispatcher with its
 * rotation unchanged. With no node, the event is dropped without an exception.
 */
package org.apache.batik.swing.gvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import org.apache.batik.gvt.FillShapePainter;
import org.apache.batik.gvt.ShapeNode;
import org.junit.Test;

public class JGVTComponentTest
{
    /**
     * Builds a wheel event at (20, 20) with unit scrolling, 3 units per notch, and the given value
     * as wheel rotation; getWheelDelta is expected to return that value.
     */
    private static MouseWheelEvent wheel(JGVTComponent component, int rotation) {
        return new MouseWheelEvent(component, MouseEvent.MOUSE_WHEEL, 0, 0, 20, 20, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation);
    }

    @Test
    public void wheelOverTheNodeReachesTheDispatcher() {
        JGVTComponent component = new JGVTComponent(true, false);
        ShapeNode node = new ShapeNode();
        // A 50 by 50 rectangle at the origin contains the event point (20, 20).
        node.setShape(new Rectangle(0, 0, 50, 50));
        FillShapePainter painter = new FillShapePainter(node.getShape());
        painter.setPaint(Color.BLUE);
        node.setShapePainter(painter);
        component.setGraphicsNode(node);
        component.eventDispatcher.setEventDispatchEnabled(true);
        List<Integer> rotations = new ArrayList<>();
        component.eventDispatcher.addGraphicsNodeMouseWheelListener(e -> rotations.add(e.getWheelDelta()));

        // A move to the same point comes before the wheel event and puts the pointer over the
        // node.
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_MOVED, 0, 0, 20, 20, 0, false));
        component.dispatchEvent(wheel(component, -2));
        assertEquals(List.of(-2), rotations);
    }

    @Test
    public void wheelWithoutAGraphicsNodeIsDropped() {
        JGVTComponent component = new JGVTComponent(true, false);
        component.dispatchEvent(wheel(component, 1));
        // eventDispatcher stays null until a graphics node is set, and dispatching the event must
        // not throw.
        assertNull(component.eventDispatcher);
    }
}
