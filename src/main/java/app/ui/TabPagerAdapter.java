package app.ui;

import java.util.ArrayList;

public final class TabPagerAdapter extends androidx.fragment.app.f0_2 {
    public final ArrayList fragments;
    public final ArrayList titles;
    public TabPagerAdapter(androidx.fragment.app.a0_2 manager) {
        super(manager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final int c() {
        return this.titles.size();
    }


    public final void addFragment(androidx.fragment.app.m_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
