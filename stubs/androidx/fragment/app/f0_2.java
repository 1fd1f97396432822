package androidx.fragment.app;

/**
 * Stands in for the support library's FragmentPagerAdapter (shrunk name f0_2): c() is its page count.
 */
public abstract class f0_2 {

    public f0_2(a0_2 manager) {
    }

    public abstract int c();
}
