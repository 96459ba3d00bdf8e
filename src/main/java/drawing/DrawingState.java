package drawing;

import app.progress.BaseProgressDrawable;

/**
 * Animated state of an indeterminate progress drawable: per segment a colour and a start/end
 * pair of positions.
 */
public abstract class DrawingState {
    public BaseProgressDrawable owner;
    public final float[] positions;
    public final int[] colors;

    public DrawingState(int segmentCount) {
        // Two positions and one colour per segment; 3 segments give 6 positions and 3 colours.
        this.positions = new float[segmentCount * 2];
        this.colors = new int[segmentCount];
    }

    public abstract void start();

    public abstract void stop();
}
