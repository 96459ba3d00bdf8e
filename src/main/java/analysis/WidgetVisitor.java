package analysis;

import app.layout.Widget;

/** A group of widgets laid out together; visit adds a widget to it. */
public interface WidgetVisitor {
    /**
     * WidgetUtils calls this before it registers the group in its list.
     */
    void visit(Widget widget);
}
