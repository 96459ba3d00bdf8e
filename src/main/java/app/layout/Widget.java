package app.layout;

import java.util.ArrayList;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.Metrics;

/**
 * A rectangle placed by the solver through its anchors, one per side.
 */
public class Widget {
    public Widget parent;
    public int x;
    public int y;
    public int width;
    public int height;
    // Per axis (0 horizontal, 1 vertical): 1 fixed, 2 wrap content.
    public int[] dimensionBehaviors = {1, 1};
    public final ConstraintAnchor horizontalAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.LEFT);
    public final ConstraintAnchor verticalAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.TOP);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.RIGHT);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, ConstraintAnchor.Type.BOTTOM);
    /**
     * Filled in the constructor in LEFT, TOP, RIGHT, BOTTOM order, unlike listAnchors, which keeps
     * each axis pair together.
     */
    public ArrayList<ConstraintAnchor> anchors = new ArrayList<>();
    // LEFT, RIGHT, TOP, BOTTOM
    public ConstraintAnchor[] listAnchors = {horizontalAnchor, rightAnchor, verticalAnchor, bottomAnchor};
    public boolean inBarrier;

    public Widget() {
        anchors.add(horizontalAnchor);
        anchors.add(verticalAnchor);
        anchors.add(rightAnchor);
        anchors.add(bottomAnchor);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Reads the solved position back; a plain widget keeps the one it has. */
    public void updateFromSolver(LinearSystem linearSystem, boolean optimize) {
    }

    /** Adds this widget's equations; a plain widget adds none. */
    public void addToSolver(LinearSystem linearSystem, boolean optimize) {
    }

    /**
     * Both edges must be marked valid; a single resolved side does not count.
     */
    public boolean isResolvedHorizontally() {
        return horizontalAnchor.valid && rightAnchor.valid;
    }

    public boolean isResolvedVertically() {
        return verticalAnchor.valid && bottomAnchor.valid;
    }

    public boolean allowedInBarrier() {
        return true;
    }

    /**
     * Only the four side types map to an anchor; CENTER, BASELINE and the rest give null, so
     * callers must check.
     */
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        switch (type) {
            case LEFT:
                return horizontalAnchor;
            case TOP:
                return verticalAnchor;
            case RIGHT:
                return rightAnchor;
            case BOTTOM:
                return bottomAnchor;
            default:
                return null;
        }
    }

    /**
     * Returns the widget to its constructed state, except dimensionBehaviors, which stay as they
     * are. Anchors keep their owner and type and lose only margin and valid.
     */
    public void reset() {
        parent = null;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        inBarrier = false;
        for (ConstraintAnchor anchor : anchors) {
            anchor.margin = 0;
            anchor.valid = false;
        }
    }

    /** Lays out this widget; a plain widget has nothing below it. */
    public void layoutChildren(Metrics metrics) {
    }
}
