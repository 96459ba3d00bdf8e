/*
 * Keeps the widgets it manages in an array whose first widgetCount slots are in use.
 * applyToWidgets first passes each of them to the visitor, then runs WidgetUtils.applyToWidget on
 * each, and prepareLayout does nothing unless a subclass overrides it.
 */
package app.layout;

import java.util.ArrayList;

import analysis.WidgetUtils;
import analysis.WidgetVisitor;

/**
 * Base for helper widgets such as Barrier.
 */
public class HelperWidget extends Widget implements LayoutPreparer {
  public Widget[] widgets = new Widget[4];
  public int widgetCount = 0;

  public void applyToWidgets(ArrayList<WidgetVisitor> visitors, int orientation,
      WidgetVisitor visitor) {
    for (int i = 0; i < widgetCount; i++) {
      visitor.visit(widgets[i]);
    }
    for (int i = 0; i < widgetCount; i++) {
      WidgetUtils.applyToWidget(widgets[i], orientation, visitors, visitor);
    }
  }

  @Override
  public void prepareLayout(WidgetContainer layout) {

  }
}
