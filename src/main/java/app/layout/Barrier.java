/*
 * Before layout, marks every non-null widget held by this helper as lying in a barrier.
 */
package app.layout;

public class Barrier extends HelperWidget {
  @Override
  public void prepareLayout(WidgetContainer layout) {
    for (int i = 0; i < widgetCount; i++) {
      var widget = widgets[i];
      if (widget != null) {
        widget.inBarrier = true;
      }
    }
  }
}
