/*
 * Fills the spinner with the order categories from the R.array.order_categories resource and
 * reports which one is selected. bind runs inside onCreateView, so the spinner has its items as
 * soon as the view exists. getCategoryModel then reads the current selection through the same
 * binding.
 */
package com.galrivan.CamThachCompany.controller.category;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.databinding.CategoryFragmentBinding;
import com.galrivan.CamThachCompany.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The category picker of the order screen. A category's id is its place in the list, from 1.
 */
public class CategoryFragment extends Fragment {
    private String TAG = "CategoryFragment";
    private CategoryFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.category_fragment, container, false);
        View view = binding.getRoot();
        bind();
        return view;
    }

    public void bind() {
        List<CategoryModel> list = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.order_categories);
        for (int i = 0; i < names.length; i++) {
            // Each id is the loop index plus one, so names {"A","B"} become ids "1" and "2".
            // Reordering the string array therefore changes every id.
            list.add(new CategoryModel("" + (i + 1), names[i]));
        }
        // ArrayAdapter shows each CategoryModel through its toString, both in the closed spinner
        // and in the drop-down list.
        ArrayAdapter<CategoryModel> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
    }

    /**
     * Null before the view exists.
     */
    public CategoryModel getCategoryModel() {
        if (binding == null) {
            return null;
        }
        // The spinner returns the adapter's own CategoryModel object, or null when the list is
        // empty.
        return (CategoryModel) binding.spinner.getSelectedItem();
    }
}
