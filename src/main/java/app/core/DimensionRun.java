/*
 * Places a guideline through the dependency graph. computeDependencies ties its dimension node to
 * one parent edge and makes the widget's start and end nodes on the guideline's axis depend on it.
 * Then update derives the value from that edge and applyPosition writes it to the widget. update
 * reads dependencies.get(0), so computeDependencies must run first.
 */
package app.core;

public final class DimensionRun extends WidgetRun {

    /**
     * The widget must be a Guideline; any other WidgetState fails this cast with
     * ClassCastException after both axis runs are updated.
     */
    public DimensionRun(WidgetState widgetState) {
        super(widgetState);
        widgetState.horizontal.update();
        widgetState.vertical.update();
        Guideline guideline = (Guideline) widgetState;
        this.orientation = guideline.orientation;
    }

    /**
     * Records the edge on both sides: the node lists the dimension as a dependency, and the
     * dimension lists the node as a dependent.
     */
    private void linkDependency(DependencyNode node) {
        this.dimension.dependents.add(node);
        node.dependencies.add(this.dimension);
    }

    @Override
    public final void applyPosition() {
        // Orientation 1 puts the value on the horizontal axis; any other orientation uses the
        // vertical one.
        Guideline guideline = (Guideline) this.widget;
        if (guideline.orientation == 1) {
            this.widget.setHorizontalPosition(this.dimension.value);
        } else {
            this.widget.setVerticalPosition(this.dimension.value);
        }
    }

    @Override
    public final void update(DependencyListener dependencyListener) {
        // Only a valid, unresolved node is computed, so later passes keep the first value. The
        // first dependency's value times the ratio is rounded half up: 301 × 0.5 = 150.5, plus 0.5
        // gives 151.0, cast to 151.
        if (this.dimension.valid && !this.dimension.resolved) {
            DependencyNode dependencyNode = this.dimension.dependencies.get(0);
            Guideline guideline = (Guideline) this.widget;
            this.dimension.resolve((int) ((dependencyNode.value * guideline.getRatio()) + 0.5f));
        }
    }

    @Override
    final boolean isSupported() {
        return false;
    }

    @Override
    final void resolveNode() {
        this.dimension.reset();
    }

    @Override
    final void computeDependencies() {
        Guideline guideline = (Guideline) this.widget;
        int beginOffset = guideline.getBeginOffset();
        int endOffset = guideline.getEndOffset();
        DependencyNode dependencyNode;
        if (guideline.orientation == 1) {
            // A begin offset of -1 means unset; when set, the node hangs off the parent's start
            // with that offset.
            if (beginOffset != -1) {
                this.dimension.dependencies.add(this.widget.anchors.horizontal.start);
                this.widget.anchors.horizontal.start.dependents.add(this.dimension);
                this.dimension.offset = beginOffset;
            } else if (endOffset != -1) {
                this.dimension.dependencies.add(this.widget.anchors.horizontal.end);
                this.widget.anchors.horizontal.end.dependents.add(this.dimension);
                this.dimension.offset = -endOffset;
            } else {
                // With neither offset the node is marked fixed, yet it still depends on the
                // parent's end.
                this.dimension.fixed = true;
                this.dimension.dependencies.add(this.widget.anchors.horizontal.end);
                this.widget.anchors.horizontal.end.dependents.add(this.dimension);
            }
            // On either axis the dimension then feeds the widget's own start and end nodes.
            linkDependency(this.widget.horizontal.start);
            dependencyNode = this.widget.horizontal.end;
        } else {
            if (beginOffset != -1) {
                this.dimension.dependencies.add(this.widget.anchors.vertical.start);
                this.widget.anchors.vertical.start.dependents.add(this.dimension);
                this.dimension.offset = beginOffset;
            } else if (endOffset != -1) {
                this.dimension.dependencies.add(this.widget.anchors.vertical.end);
                this.widget.anchors.vertical.end.dependents.add(this.dimension);
                this.dimension.offset = -endOffset;
            } else {
                this.dimension.fixed = true;
                this.dimension.dependencies.add(this.widget.anchors.vertical.end);
                this.widget.anchors.vertical.end.dependents.add(this.dimension);
            }
            linkDependency(this.widget.vertical.start);
            dependencyNode = this.widget.vertical.end;
        }
        linkDependency(dependencyNode);
    }
}
