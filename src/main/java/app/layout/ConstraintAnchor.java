package app.layout;

/**
 * One side (or centre) of a widget; margin holds its resolved position once valid is set.
 */
public class ConstraintAnchor {
    public final Widget owner;
    public final Type type;
    /**
     * Meaningful only while valid is true; Widget.reset sets it back to 0 and clears valid.
     */
    public int margin;
    public boolean valid;

    public ConstraintAnchor(Widget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int getMargin() {
        return margin;
    }

    public enum Type { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y }
}
