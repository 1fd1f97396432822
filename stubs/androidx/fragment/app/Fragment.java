package androidx.fragment.app;

/**
 * Stands in for the support library's Fragment.
 */
public class Fragment {
}
