/*
 * The base run for one axis of a widget in the dependency graph. It owns start, end and dimension
 * nodes that point back to it. Its steps do nothing beyond clearing those nodes, so subclasses
 * such as the HorizontalParent used by WidgetState supply the real resolve, dependency and
 * position behaviour.
 */
package app.core;

/**
 * A widget's run along one axis, with its start, end and dimension nodes. A plain widget's run
 * only holds the nodes other runs link to; DimensionRun overrides each step for a guideline.
 */
class WidgetRun implements DependencyListener {
    final WidgetState widget;
    int orientation;
    final DependencyNode start = new DependencyNode(this);
    final DependencyNode end = new DependencyNode(this);
    final DependencyNode dimension = new DependencyNode(this);

    WidgetRun(WidgetState widget) {
        this.widget = widget;
    }

    /**
     * resolveNode under the name other runs call it by.
     */
    final void update() {
        resolveNode();
    }

    /**
     * Clears all three nodes, so a run that is resolved again starts from empty nodes instead of
     * values left from an earlier pass.
     */
    void resolveNode() {
        start.reset();
        end.reset();
        dimension.reset();
    }

    void computeDependencies() {
    }

    void applyPosition() {
    }

    boolean isSupported() {
        return true;
    }

    @Override
    public void update(DependencyListener dependencyListener) {
    }
}
