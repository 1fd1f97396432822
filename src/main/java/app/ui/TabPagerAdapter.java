/*
 * Backs a tabbed pager with two parallel lists, fragments and titles, which addFragment grows
 * together. getCount reads only the title list, so the two lists must stay the same length.
 */
package app.ui;

import java.util.ArrayList;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;
    public TabPagerAdapter(androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        return this.titles.size();
    }


    public final void addFragment(androidx.fragment.app.Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
