package app.constraint;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

/**
 * Holds a root widget run and a list of runs, and provides two recursive walks over dependency
 * nodes. From a node at a given position, each walk follows dependents in other runs and adds each
 * dependent's offset f. At a run's boundary node, it also crosses that run by its size j(). Each
 * walk returns the smallest or largest position reached and stops at barrier runs.
 */
public final class RunGroup {
    public WidgetRun root = null;
    public final ArrayList<WidgetRun> runs = new ArrayList<>();

    /**
     * Example: a node at 0 whose dependent in another run has f = 10 recurses with position 10,
     * and the result is the smaller of 0 and whatever that branch reaches.
     */
    public static long findMinPosition(DependencyNode dependencyNode, long j) {
        WidgetRun widgetRun = dependencyNode.d;
        if (widgetRun instanceof BarrierRun) {
            return j;
        }
        long j2 = j;
        ArrayList arrayList = (ArrayList) dependencyNode.k;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Dependency dependency = (Dependency) arrayList.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode dependencyNode2 = (DependencyNode) dependency;
                // Skips dependents inside the same run; that run is crossed only through its
                // boundary nodes below.
                if (dependencyNode2.d != widgetRun) {
                    j2 = Math.min(j2, findMinPosition(dependencyNode2, dependencyNode2.f + j));
                }
            }
        }
        // At a run's end node i, the start lies j() earlier. Both the walk from the start and the
        // start minus h's offset count toward the minimum.
        if (dependencyNode == widgetRun.i) {
            long startPosition = j - widgetRun.j();
            long minPosition = Math.min(j2, findMinPosition(widgetRun.h, startPosition));
            DependencyNode dependencyNode3 = widgetRun.h;
            return Math.min(minPosition, startPosition - dependencyNode3.f);
        }
        return j2;
    }

    public static long findMaxPosition(DependencyNode dependencyNode, long j) {
        WidgetRun widgetRun = dependencyNode.d;
        if (widgetRun instanceof BarrierRun) {
            return j;
        }
        long j2 = j;
        ArrayList arrayList = (ArrayList) dependencyNode.k;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Dependency dependency = (Dependency) arrayList.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode dependencyNode2 = (DependencyNode) dependency;
                if (dependencyNode2.d != widgetRun) {
                    j2 = Math.max(j2, findMaxPosition(dependencyNode2, dependencyNode2.f + j));
                }
            }
        }
        // Example: from start h at 0 with j() = 100 and i.f = -8, the end lies at 100, and the
        // candidate 100 - (-8) = 108 counts toward the maximum.
        if (dependencyNode == widgetRun.h) {
            long endPosition = j + widgetRun.j();
            DependencyNode dependencyNode3 = widgetRun.i;
            return Math.max(Math.max(j2, findMaxPosition(dependencyNode3, endPosition)), endPosition - dependencyNode3.f);
        }
        return j2;
    }

    public RunGroup(WidgetRun widgetRun) {
        this.root = widgetRun;
    }
}
