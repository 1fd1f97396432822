package androidx.fragment.app;

/**
 * Stands in for the support library's FragmentManager (shrunk name a0_2).
 */
public class a0_2 {
}
