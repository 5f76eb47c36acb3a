package com.galbevia.android.fragments.compare;

import com.galbevia.android.fragments.VdbBaseFragment;

/**
 * Base of the pages of CompareDiamondsActivity (images and videos of a collection's items), so the
 * activity's pager can hold either.
 */
public abstract class CompareBaseFragment extends VdbBaseFragment {
}
