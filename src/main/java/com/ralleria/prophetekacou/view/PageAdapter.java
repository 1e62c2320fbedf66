/*
 * Feeds ViewPager2 from fragments added up front with addFragment. The page count comes from the
 * constructor, not the list size, so at least that many fragments must be added before the pager
 * asks for them, or createFragment's get throws IndexOutOfBoundsException.
 */
package com.ralleria.prophetekacou.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class PageAdapter extends FragmentStateAdapter {
    private final int mNomberOfPage ;
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public PageAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, int nomberOfPage) {
        super(fm, lifecycle);
        mNomberOfPage = nomberOfPage;
    }


    public void addFragment(Fragment fragment){
        fragmentList.add(fragment);
    }

    @NonNull @Override public Fragment createFragment(int position) {
        return fragmentList.get( position );
    }

    @Override public int getItemCount() {
        return mNomberOfPage;
    }

    /**
     * Empties the list while getItemCount still reports the constructor count, so fragments must
     * be added again before the pager requests pages.
     */
    public void clearFragments(){
        // -- Destroys and detaches all fragment --
        for (Fragment fragment: fragmentList) {
            if (fragment != null){
                fragment.onDestroyView();
                fragment.onDetach();
            }
        }
        // -- Clears the list of fragments --
        fragmentList.clear();
    }
}
