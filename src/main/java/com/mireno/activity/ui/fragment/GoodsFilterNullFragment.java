/*
 * Shows the fragment_filter_null layout and nothing else. It has no arguments, state or listeners.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mireno.activity.R;

public class GoodsFilterNullFragment extends Fragment {

    public static GoodsFilterNullFragment newInstance() {
        return new GoodsFilterNullFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the container's context and does not attach, so a non-null container is required.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_filter_null, container, false);
    }
}
