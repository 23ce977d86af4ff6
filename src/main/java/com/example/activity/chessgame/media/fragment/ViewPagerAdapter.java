/*
 * Feeds a caller-supplied list of fragments to a ViewPager2, one page per entry, with page titles
 * taken from a parallel list at the same position.
 */
package com.example.activity.chessgame.media.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                            List<Fragment> fragments, List<String> titles) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * titles needs at least as many entries as fragments, or get throws IndexOutOfBoundsException.
     */
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held in the list rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
