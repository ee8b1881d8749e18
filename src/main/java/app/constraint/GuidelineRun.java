/*
 * Places a guideline widget in the constraint dependency graph along one axis chosen by A0: 1 uses
 * the parent W's d run, and any other value uses its e run. d() anchors node h to the parent's
 * start with offset x0 or to its end with offset -y0. When both are -1, d() anchors h to the
 * parent's end, and a() later scales the parent position by w0. e() copies the resolved position
 * back to the widget.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class GuidelineRun extends WidgetRun {
    /**
     * The widget must be a Guideline or the cast fails. Both of its runs are reset with f(), and
     * A0 is copied into the inherited f field.
     */
    public GuidelineRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        constraintWidget.d.f();
        constraintWidget.e.f();
        f = ((Guideline) constraintWidget).A0;
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.Dependency
    public final void a(Dependency dependency) {
        DependencyNode dependencyNode = this.h;
        // Acts only when h has its c flag set and is not yet resolved (j). It then scales its
        // first dependency's position by w0 and rounds to the nearest int.
        if (dependencyNode.c && !dependencyNode.j) {
            DependencyNode dependencyNode2 = (DependencyNode) dependencyNode.l.get(0);
            ConstraintWidget constraintWidget = this.b;
            Guideline guideline = (Guideline) constraintWidget;
            // Example: a parent node at 333 with w0 = 0.5 gives 166.5 + 0.5, truncated to 167; a
            // node at 1000 with w0 = 0.25 gives 250.
            dependencyNode.d((int) ((dependencyNode2.g * guideline.w0) + 0.5f));
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void d() {
        ConstraintWidget constraintWidget = this.b;
        Guideline guideline = (Guideline) constraintWidget;
        int i = guideline.x0;
        int i2 = guideline.y0;
        int i3 = guideline.A0;
        DependencyNode dependencyNode = this.h;
        // Example: x0 = 20 places the guideline 20 after the parent's h node. With x0 = -1 and y0
        // = 30, the offset f = -30 places it 30 before the parent's i node.
        if (i3 == 1) {
            if (i != -1) {
                dependencyNode.l.add(constraintWidget.W.d.h);
                this.b.W.d.h.k.add(dependencyNode);
                dependencyNode.f = i;
            } else if (i2 != -1) {
                dependencyNode.l.add(constraintWidget.W.d.i);
                this.b.W.d.i.k.add(dependencyNode);
                dependencyNode.f = -i2;
            } else {
                // With neither offset set, the b flag is raised and h depends on the parent's i
                // node. Each branch adds exactly one entry to h.l, which is why a() reads it with
                // get(0).
                dependencyNode.b = true;
                dependencyNode.l.add(constraintWidget.W.d.i);
                this.b.W.d.i.k.add(dependencyNode);
            }
            // The guideline's own start and end nodes on the chosen axis become dependents of h.
            addTarget(this.b.d.h);
            addTarget(this.b.d.i);
            return;
        }
        if (i != -1) {
            dependencyNode.l.add(constraintWidget.W.e.h);
            this.b.W.e.h.k.add(dependencyNode);
            dependencyNode.f = i;
        } else if (i2 != -1) {
            dependencyNode.l.add(constraintWidget.W.e.i);
            this.b.W.e.i.k.add(dependencyNode);
            dependencyNode.f = -i2;
        } else {
            dependencyNode.b = true;
            dependencyNode.l.add(constraintWidget.W.e.i);
            this.b.W.e.i.k.add(dependencyNode);
        }
        addTarget(this.b.e.h);
        addTarget(this.b.e.i);
    }

    /**
     * Uses the same axis choice as d(): A0 = 1 writes b0, and any other value writes c0.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void e() {
        ConstraintWidget constraintWidget = this.b;
        int i = ((Guideline) constraintWidget).A0;
        DependencyNode dependencyNode = this.h;
        if (i == 1) {
            constraintWidget.b0 = dependencyNode.g;
        } else {
            constraintWidget.c0 = dependencyNode.g;
        }
    }

    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final void f() {
        this.h.c();
    }

    /**
     * Always false for a guideline run.
     */
    @Override // androidx.constraintlayout.core.widgets.analyzer.WidgetRun
    public final boolean k() {
        return false;
    }

    /**
     * Makes the same two-way link as in BarrierRun: the target becomes a dependent of h, and h is
     * added to the target's dependency list.
     */
    public final void addTarget(DependencyNode dependencyNode) {
        DependencyNode dependencyNode2 = this.h;
        dependencyNode2.k.add(dependencyNode);
        dependencyNode.l.add(dependencyNode2);
    }
}
