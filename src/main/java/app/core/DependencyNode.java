/*
 * Forms a graph of layout values in which each node lists the nodes it waits on and the listeners
 * it notifies. Resolving a node stores its value once and calls update on each dependent, which
 * resolves in turn when all its inputs are done, so one resolve can cascade through the graph. A
 * fixed node hands this step to its WidgetRun.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One value of a layout run (a start, end or size). It resolves once every node in dependencies
 * has, and then tells its dependents.
 */
class DependencyNode implements DependencyListener {
    enum Dimension { HORIZONTAL_DIMENSION, VERTICAL_DIMENSION }

    final WidgetRun run;
    Dimension orientation;
    int value;
    int offset;
    boolean resolved;
    boolean valid;
    // A fixed node leaves computing its value to its run.
    boolean fixed;
    final List<DependencyNode> dependencies = new ArrayList<>();
    final List<DependencyListener> dependents = new ArrayList<>();

    DependencyNode(WidgetRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        // Resolution happens only once: the first value sticks and later calls are ignored until
        // reset.
        resolved = true;
        this.value = value;
        for (DependencyListener dependent : dependents) {
            dependent.update(dependent);
        }
    }

    /**
     * Becomes valid once all its dependencies have resolved; a single dependency then gives the
     * value plus the offset.
     */
    @Override
    public void update(DependencyListener dependencyListener) {
        for (DependencyNode node : dependencies) {
            if (!node.resolved) {
                return;
            }
        }
        valid = true;
        if (fixed) {
            run.update(this);
            return;
        }
        if (dependencies.size() == 1) {
            // With a single input at 100 and an offset of 8, the node resolves to 108. With
            // several inputs the node is only marked valid.
            resolve(dependencies.get(0).value + offset);
        }
    }

    void reset() {
        // run and orientation survive a reset; only the links and the computed state are cleared.
        dependencies.clear();
        dependents.clear();
        resolved = false;
        valid = false;
        fixed = false;
        value = 0;
        offset = 0;
    }
}
