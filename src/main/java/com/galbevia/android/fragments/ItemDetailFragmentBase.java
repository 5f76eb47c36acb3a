package com.galbevia.android.fragments;

/**
 * Base of the item and exhibitor detail pages (DetailsInfo*Fragment, ExhibitorProfileFragment).
 */
public class ItemDetailFragmentBase extends VdbBaseFragment {
}
