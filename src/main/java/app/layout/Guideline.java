/*
 * Lays out a guideline as a zero-thickness widget driven by a single anchor. It is placed a fixed
 * distance from the parent's start side, a fixed distance back from its end side, or at a fraction
 * of the end position, or pinned to a value given through setAnchorPosition. addToSolver turns
 * whichever setting applies into solver constraints, and updateFromSolver reads the solved anchor
 * back into x or y while spanning the parent's full size on the other axis. Orientation picks
 * which widget anchor is used and which parent sides bound it.
 */
package app.layout;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

public class Guideline extends Widget {
    /**
     * Fraction applied to the parent's end side, with -1 meaning unset; used only when guideBegin
     * and guideEnd are both -1.
     */
    public float guidePercent;
    /**
     * Offset from the parent's left or top side, with -1 meaning unset; it takes priority over
     * guideEnd and guidePercent.
     */
    public int guideBegin;
    public int guideEnd;
    /**
     * Set by setAnchorPosition so that the next addToSolver pins the anchor to its margin instead
     * of the offsets, and cleared there. While set, the guideline reports itself resolved on both
     * axes.
     */
    public boolean pendingUpdate;
    public int orientation;
    /**
     * The only anchor; the constructor and setOrientation make it the sole entry in anchors and
     * fill every slot of listAnchors with it.
     */
    public ConstraintAnchor anchor;

    @Override
    public void updateFromSolver(LinearSystem linearSystem, boolean optimize) {
        // Without a parent there is no size to span, so the solved value is not read.
        if (parent == null) {
            return;
        }
        int position = linearSystem.getObjectVariableValue(anchor);
        // Orientation 1 takes the solved value as x, with the parent's full height and zero width;
        // any other orientation takes it as y, with full width and zero height.
        if (orientation == 1) {
            x = position;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = position;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    public void setAnchorPosition(int position) {
        anchor.margin = position;
        anchor.valid = true;
        pendingUpdate = true;
    }

    @Override
    public void addToSolver(LinearSystem linearSystem, boolean optimize) {
        boolean parentWrapsContent;
        // The parent is cast to WidgetContainer, so a parent of any other type throws here.
        WidgetContainer parentWidget = (WidgetContainer) parent;
        if (parentWidget == null) {
            return;
        }
        ConstraintAnchor left = parentWidget.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parentWidget.getAnchor(ConstraintAnchor.Type.RIGHT);
        Widget parent = this.parent;
        boolean wraps = true;
        // A dimension behavior of 2 on the parent's axis sets parentWrapsContent, which adds
        // bounds keeping the anchor between the parent's sides.
        if (parent != null && parent.dimensionBehaviors[0] == 2) {
            parentWrapsContent = true;
        } else {
            parentWrapsContent = false;
        }
        int orientation = this.orientation;
        // Orientation 0 switches to the top and bottom sides and checks the second behavior slot
        // instead of the first.
        if (orientation == 0) {
            left = parentWidget.getAnchor(ConstraintAnchor.Type.TOP);
            right = parentWidget.getAnchor(ConstraintAnchor.Type.BOTTOM);
            Widget currentParent = this.parent;
            if (currentParent == null || currentParent.dimensionBehaviors[1] != 2) {
                wraps = false;
            }
            parentWrapsContent = wraps;
        }
        // A pending position wins over the offsets: the anchor equals the margin that
        // setAnchorPosition stored. The flag is cleared afterwards so later passes use the offsets
        // again.
        if (this.pendingUpdate && this.anchor.valid) {
            SolverVariable anchorVariable = linearSystem.createObjectVariable(this.anchor);
            linearSystem.addEquality(anchorVariable, this.anchor.getMargin());
            if (this.guideBegin != -1) {
                if (parentWrapsContent) {
                    linearSystem.addGreaterThan(linearSystem.createObjectVariable(right), anchorVariable, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            } else if (this.guideEnd != -1 && parentWrapsContent) {
                SolverVariable rightVariable = linearSystem.createObjectVariable(right);
                linearSystem.addGreaterThan(anchorVariable, linearSystem.createObjectVariable(left), 0, SolverVariable.STRENGTH_EQUALITY);
                linearSystem.addGreaterThan(rightVariable, anchorVariable, 0, SolverVariable.STRENGTH_EQUALITY);
            }
            this.pendingUpdate = false;
            return;
        }
        if (this.guideBegin != -1) {
            SolverVariable anchorVariable = linearSystem.createObjectVariable(this.anchor);
            // The fixed strength outranks the equality bounds; guideBegin 16 puts the anchor at left +
            // 16.
            linearSystem.addEquality(anchorVariable, linearSystem.createObjectVariable(left), this.guideBegin, SolverVariable.STRENGTH_FIXED);
            // Under a wrapping parent the end side must stay at or beyond the anchor; the start
            // side gets no extra bound in this branch.
            if (parentWrapsContent) {
                SolverVariable rightVariable = linearSystem.createObjectVariable(right);
                linearSystem.addGreaterThan(rightVariable, anchorVariable, 0, SolverVariable.STRENGTH_EQUALITY);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable anchorVariable = linearSystem.createObjectVariable(this.anchor);
            SolverVariable rightVariable = linearSystem.createObjectVariable(right);
            // guideEnd 16 puts the anchor at the end side minus 16; under a wrapping parent the
            // anchor is also kept between the start and end sides.
            linearSystem.addEquality(anchorVariable, rightVariable, -this.guideEnd, SolverVariable.STRENGTH_FIXED);
            if (parentWrapsContent) {
                linearSystem.addGreaterThan(anchorVariable, linearSystem.createObjectVariable(left), 0, SolverVariable.STRENGTH_EQUALITY);
                linearSystem.addGreaterThan(rightVariable, anchorVariable, 0, SolverVariable.STRENGTH_EQUALITY);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVariable anchorVariable = linearSystem.createObjectVariable(this.anchor);
            SolverVariable rightVariable = linearSystem.createObjectVariable(right);
            float percent = this.guidePercent;
            // The row reads 0 = percent × end − anchor, so percent 0.5 with the end side at 200
            // puts the anchor at 100.
            ArrayRow row = linearSystem.createRow();
            row.variables.put(anchorVariable, -1.0f);
            row.variables.put(rightVariable, percent);
            linearSystem.addConstraint(row);
        }
    }

    /**
     * Starts with orientation 0, no offsets set (each -1) and verticalAnchor as the only anchor.
     */
    public Guideline() {
        this.orientation = 0;
        this.guidePercent = -1.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.anchor = this.verticalAnchor;
        this.pendingUpdate = false;
        this.anchors.clear();
        this.anchors.add(anchor);
        int length = this.listAnchors.length;
        for (int i = 0; i < length; i++) {
            this.listAnchors[i] = anchor;
        }
    }

    /**
     * Reports the guideline as resolved only while a position from setAnchorPosition is waiting to
     * be applied.
     */
    @Override
    public boolean isResolvedHorizontally() {
        return pendingUpdate;
    }

    /**
     * Leaving the orientation unchanged returns early; otherwise orientation 1 selects
     * horizontalAnchor and any other value selects verticalAnchor. Both anchor collections are
     * then rebuilt around it, while the offsets are kept.
     */
    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.anchors.clear();
        anchor = this.orientation == 1 ? this.horizontalAnchor : this.verticalAnchor;
        this.anchors.add(anchor);
        int length = this.listAnchors.length;
        for (int i = 0; i < length; i++) {
            this.listAnchors[i] = anchor;
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Only the sides along the guideline's own axis map to its single anchor.
        switch (type.ordinal()) {
            // Ordinals 0 and 5 to 8 return null; 1 and 3 resolve only under orientation 1, and 2
            // and 4 only under orientation 0.
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
            case 3:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case 2:
            case 4:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            default:
                break;
        }
        // A side on the wrong axis falls through to an AssertionError naming the type.
        throw new AssertionError(type.name());
    }

    @Override
    public boolean isResolvedVertically() {
        return pendingUpdate;
    }
}
