/*
 * Abstract base for compare screens built on the unified favorites view model. It gets a
 * fragment-scoped view model on attach, starts a fresh favorites list for each view, and formats
 * toolbar titles with an item count.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.sylelia.android.data.FavoriteGeneric;
import com.sylelia.android.data.LocaleUtils;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel;

import java.util.ArrayList;

public abstract class UnifiedCompareBaseFragment extends VdbBaseFragment {

    protected ArrayList<FavoriteGeneric> favoriteGenerics;
    protected UnifiedFavoritesViewModel unifiedFavoritesViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        unifiedFavoritesViewModel = new ViewModelProvider(this).get(UnifiedFavoritesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new list for each created view keeps items from an earlier view out.
        favoriteGenerics = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * With "Rings" and 3, the title is "Rings (3)"; with a size of 0 or less it is just "Rings".
     */
    public String getCollectionToolbarTitle(String collectionName, int size) {
        return size > 0 ? String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s (%s)", collectionName, size) : collectionName;
    }

}
