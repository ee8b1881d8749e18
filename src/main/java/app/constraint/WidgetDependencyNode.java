/*
 * A dependency node that takes its type from its run, resolves to a value only once, and passes
 * that value on to its dependents.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.HorizontalWidgetRun;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public class WidgetDependencyNode extends DependencyNode {
    public int storedValue;

    public WidgetDependencyNode(WidgetRun widgetRun) {
        super(widgetRun);
        // Type 2 for a HorizontalWidgetRun; any other run, including null, gets 3.
        if (widgetRun instanceof HorizontalWidgetRun) {
            e = 2;
        } else {
            e = 3;
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.DependencyNode
    public final void d(int i) {
        // Once j is set, later calls keep the first value, so repeated notifications neither
        // change g nor notify dependents again.
        if (j) {
            return;
        }
        j = true;
        g = i;
        // Each dependent in k is notified through a() after g is set, so it can read this node's
        // value.
        for (Dependency dependency : (ArrayList<Dependency>) k) {
            dependency.a(dependency);
        }
    }
}
