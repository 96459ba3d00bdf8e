package app.layout;

/** A widget that other widgets take as their parent. */
public class WidgetContainer extends Widget {
}
