package app.layout;

/** A helper that adjusts its widgets before the container lays them out. */
public interface LayoutPreparer {
    /**
     * Called with the container before its layout runs; nothing is returned.
     */
    void prepareLayout(WidgetContainer layout);
}
