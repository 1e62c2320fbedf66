/*
 * Shows the citation tab as a fragment whose view is inflated from fragment_tab_citation_list;
 * newInstance just returns a fresh instance with no arguments.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralleria.prophetekacou.R;

public class TabCitationFragment extends Fragment {

    public static TabCitationFragment newInstance(){
        return new TabCitationFragment();
    }

    private TabCitationFragment mTabCitationFragment;

    // -- BIND VIEWS --
    @BindView(R.id.rv_tab_citation_fragment) RecyclerView mRecyclerView;

    // -- CREATE FRAGMENT --

    // Create view of Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_tab_citation_list, container, false);

    }
}
