package androidx.fragment.app;

/**
 * Stands in for the support library's FragmentPagerAdapter: getCount() is its page count.
 */
public abstract class FragmentPagerAdapter {

    /**
     * This stub ignores manager, whereas the library's adapter keeps it to add its fragments.
     */
    public FragmentPagerAdapter(FragmentManager manager) {
    }

    public abstract int getCount();
}
