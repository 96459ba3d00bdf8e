/*
 * Keeps child widgets in a list: reset empties the list before resetting the widget itself, and
 * layoutChildren lays out this widget first, then each child in list order, so nested groups
 * recurse.
 */
package app.layout;

import java.util.ArrayList;

import androidx.constraintlayout.solver.Metrics;

/**
 * A widget that keeps a list of child widgets.
 */
public class WidgetGroup extends Widget {
  public ArrayList<Widget> children = new ArrayList<>();

  @Override
  public void reset() {
    children.clear();
    super.reset();
  }

  @Override
  public void layoutChildren(Metrics metrics) {
    super.layoutChildren(metrics);
    // The size is read once, so children added while the loop runs are not laid out in this pass.
    int count = children.size();
    for (int i = 0; i < count; i++) {
      var widget = children.get(i);
      widget.layoutChildren(metrics);
    }
  }

  public void resetChildGroups() {
    if (children == null) {
      return;
    }
    int len = children.size();
    for (int i = 0; i < len; i++) {
      Widget widget = children.get(i);
      if (widget instanceof WidgetGroup) {
        ((WidgetGroup) widget).resetChildGroups();
      }
    }
  }
}
