package androidx.fragment.app;

/**
 * Stands in for the support library's FragmentManager.
 */
public class FragmentManager {
}
