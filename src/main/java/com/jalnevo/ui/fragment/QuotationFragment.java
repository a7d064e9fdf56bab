/*
 * Fragment that shows the activity_quotation layout, inflating it against the container without
 * attaching it, since the fragment manager adds the returned view itself.
 */
package com.jalnevo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnevo.R;

public class QuotationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.activity_quotation, container, false);

        return root;
    }
}
