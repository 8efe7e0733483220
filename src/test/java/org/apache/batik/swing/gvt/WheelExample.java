/*
 * Opens a Swing window holding a JGVTComponent that draws one orange circle. It prints the
 * rotation of each wheel event the dispatcher reports for the circle. Everything is built inside
 * invokeLater, on the event dispatch thread.
 */
package org.apache.batik.swing.gvt;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.batik.gvt.FillShapePainter;
import org.apache.batik.gvt.ShapeNode;

/**
 * Example, run by a README command: a window with one filled circle; each mouse wheel rotation
 * over the circle is printed.
 */
public class WheelExample
{
    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JGVTComponent component = new JGVTComponent(true, false);
            ShapeNode node = new ShapeNode();
            // The circle has diameter 200 at (50, 50), so it spans 50 to 250 on both axes.
            node.setShape(new Ellipse2D.Double(50, 50, 200, 200));
            FillShapePainter painter = new FillShapePainter(node.getShape());
            painter.setPaint(Color.ORANGE);
            node.setShapePainter(painter);
            component.setGraphicsNode(node);
            // eventDispatcher exists only after setGraphicsNode has run, as JGVTComponentTest
            // shows, so the listener is added after that call.
            component.eventDispatcher.addGraphicsNodeMouseWheelListener(
                    e -> System.out.println("wheel rotation: " + e.getWheelDelta()));

            JFrame frame = new JFrame("JGVTComponent");
            // Closing the window ends the program.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(component);
            frame.setSize(300, 300);
            frame.setVisible(true);
        });
    }
}
