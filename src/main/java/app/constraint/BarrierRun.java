/*
 * Places a barrier widget in the constraint dependency graph. d() links the barrier's node h to
 * one node of each referenced widget and to the barrier's own start and end nodes. a() runs when a
 * dependency notifies h and sets the barrier at the smallest or largest dependency position plus
 * the margin A0. e() writes the result back to the widget. d() must run first, or h has no
 * dependencies to measure.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public final class BarrierRun extends WidgetRun {
    /**
     * Collects every dependency's resolved g and keeps both the smallest and the largest value.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.Dependency
    public final void a(Dependency dependency) {
        Barrier barrier = (Barrier) this.b;
        int i = barrier.y0;
        DependencyNode dependencyNode3 = this.h;
        int i2 = 0;
        // -1 means no minimum has been seen yet. With no dependencies the minimum stays -1 and the
        // maximum stays 0, so a type 0 barrier with A0 = 5 resolves to 4.
        int i3 = -1;
        for (DependencyNode dependencyNode : (ArrayList<DependencyNode>) dependencyNode3.l) {
            int i4 = dependencyNode.g;
            if (i3 == -1 || i4 < i3) {
                i3 = i4;
            }
            if (i2 < i4) {
                i2 = i4;
            }
        }
        // Types 0 and 2 use the minimum and every other type uses the maximum. For example,
        // positions 40, 10 and 25 with A0 = 5 give 15 for type 0 and 45 for type 1.
        if (i != 0 && i != 2) {
            dependencyNode3.d(i2 + barrier.A0);
            return;
        }
        dependencyNode3.d(i3 + barrier.A0);
    }

    /**
     * Acts only for Barrier widgets. The type y0 sets h's node type e to 4 through 7 and chooses
     * the watched node of each referenced widget: 0 uses d.h, 1 uses d.i, 2 uses e.h and 3 uses
     * e.i. Any other y0 adds no links.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void d() {
        ConstraintWidget constraintWidget = this.b;
        if (constraintWidget instanceof Barrier) {
            DependencyNode dependencyNode = this.h;
            dependencyNode.b = true;
            Barrier barrier2 = (Barrier) constraintWidget;
            int i = barrier2.y0;
            boolean z = barrier2.z0;
            int i2 = 0;
            ArrayList arrayList = dependencyNode.l;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            dependencyNode.e = 7;
                            while (i2 < barrier2.x0) {
                                ConstraintWidget constraintWidget2 = barrier2.w0[i2];
                                // Each of the first x0 entries of w0 is linked both ways: its node
                                // lists the barrier as a dependent, and the barrier lists that
                                // node as a dependency. Widgets whose j0 is 8 are skipped unless
                                // z0 is set.
                                if (z || constraintWidget2.j0 != 8) {
                                    DependencyNode dependencyNode2 = constraintWidget2.e.i;
                                    dependencyNode2.k.add(dependencyNode);
                                    arrayList.add(dependencyNode2);
                                }
                                i2++;
                            }
                            // The barrier widget's own e start and end nodes are added as
                            // dependents of h.
                            addTarget(this.b.e.h);
                            addTarget(this.b.e.i);
                        }
                    } else {
                        dependencyNode.e = 6;
                        while (i2 < barrier2.x0) {
                            ConstraintWidget constraintWidget3 = barrier2.w0[i2];
                            if (z || constraintWidget3.j0 != 8) {
                                DependencyNode dependencyNode3 = constraintWidget3.e.h;
                                dependencyNode3.k.add(dependencyNode);
                                arrayList.add(dependencyNode3);
                            }
                            i2++;
                        }
                        addTarget(this.b.e.h);
                        addTarget(this.b.e.i);
                    }
                } else {
                    dependencyNode.e = 5;
                    while (i2 < barrier2.x0) {
                        ConstraintWidget constraintWidget4 = barrier2.w0[i2];
                        if (z || constraintWidget4.j0 != 8) {
                            DependencyNode dependencyNode4 = constraintWidget4.d.i;
                            dependencyNode4.k.add(dependencyNode);
                            arrayList.add(dependencyNode4);
                        }
                        i2++;
                    }
                    addTarget(this.b.d.h);
                    addTarget(this.b.d.i);
                }
            } else {
                dependencyNode.e = 4;
                while (i2 < barrier2.x0) {
                    ConstraintWidget constraintWidget5 = barrier2.w0[i2];
                    if (z || constraintWidget5.j0 != 8) {
                        DependencyNode dependencyNode5 = constraintWidget5.d.h;
                        dependencyNode5.k.add(dependencyNode);
                        arrayList.add(dependencyNode5);
                    }
                    i2++;
                }
                addTarget(this.b.d.h);
                addTarget(this.b.d.i);
            }
        }
    }

    /**
     * Copies the resolved position to b0 for types 0 and 1 and to c0 for any other type.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void e() {
        ConstraintWidget constraintWidget = this.b;
        if (constraintWidget instanceof Barrier) {
            int i = ((Barrier) constraintWidget).y0;
            DependencyNode dependencyNode = this.h;
            if (i != 0 && i != 1) {
                constraintWidget.c0 = dependencyNode.g;
            } else {
                constraintWidget.b0 = dependencyNode.g;
            }
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void f() {
        this.c = null;
        this.h.c();
    }

    /**
     * Always false for a barrier run.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final boolean k() {
        return false;
    }

    /**
     * Makes a two-way link: the given node becomes a dependent of h, and h is added to that node's
     * dependency list l.
     */
    public final void addTarget(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.h;
        dependencyNode2.k.add(dependencyNode);
        dependencyNode.l.add(dependencyNode2);
    }

    protected BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
