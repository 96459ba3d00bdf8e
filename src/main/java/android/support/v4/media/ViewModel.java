package android.support.v4.media;

/**
 * The app's use-case base. Not androidx ViewModel: no lifecycle, no members.
 */
public abstract class ViewModel {
    public ViewModel() {
    }
}
