/*
 * Wraps a Firebase component's own factory so that creating the component appears as a named
 * android.os.Trace section.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {

    public final String name;
    public final Component component;

    public TracedComponentFactory(String name, Component component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String string = this.name;
        Component component = this.component;
        try {
            Trace.beginSection(string);
            return component.getFactory().create(container);
        } finally {
            // endSection runs in finally so the section closes even if the factory throws, since
            // begin and end calls must pair up on the same thread.
            Trace.endSection();
        }
    }
}
