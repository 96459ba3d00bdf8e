package analysis;

import java.util.ArrayList;

import app.layout.Widget;

public class WidgetUtils {
    /**
     * Puts the widget into group for the given orientation, and the group into groups once.
     */
    public static void applyToWidget(Widget widget, int orientation, ArrayList<WidgetVisitor> groups, WidgetVisitor group) {
        group.visit(widget);
        // The group is visited on every call but added to groups only once, compared by equals.
        if (!groups.contains(group)) {
            groups.add(group);
        }
    }
}
