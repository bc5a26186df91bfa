/*
 * Supplies the Guide tab by inflating a fixed layout; it keeps no state and reads no arguments.
 */
package com.tv.hd.tvprograme;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GuideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the view.
        View rootView = inflater.inflate(R.layout.fragment_fragment_guide, container, false);
        return rootView;
    }
}
