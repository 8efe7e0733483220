/*
 * Extends the base GVT canvas so mouse wheel events also reach its event dispatcher.
 * createListener supplies an ExtendedListener. addAWTListeners then also registers the listener
 * field as a wheel listener, and its cast assumes that field holds an ExtendedListener.
 */
package org.apache.batik.swing.gvt;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class JGVTComponent extends AbstractJGVTComponent {

    public JGVTComponent() {
        super();
    }

    public JGVTComponent(final boolean eventsEnabled,
                         final boolean selectableText) {
        super(eventsEnabled, selectableText);
    }

    protected void addAWTListeners() {
        super.addAWTListeners();
        this.addMouseWheelListener((ExtendedListener) this.listener);
    }

    protected Listener createListener() {
        return new ExtendedListener();
    }

    /**
     * Listener that also forwards mouse wheel events to the event dispatcher.
     */
    public class ExtendedListener extends Listener implements MouseWheelListener {
        protected ExtendedListener() {
            super();
        }

        public void mouseWheelMoved(MouseWheelEvent e) {
            // Wheel events that arrive before a dispatcher is set are dropped.
            if (eventDispatcher != null) {
                dispatchMouseWheelMoved(e);
            }
        }

        /**
         * Expects a non-null eventDispatcher; mouseWheelMoved checks for null before calling.
         */
        protected void dispatchMouseWheelMoved(MouseWheelEvent e) {
            eventDispatcher.mouseWheelMoved(e);
        }
    }

}
