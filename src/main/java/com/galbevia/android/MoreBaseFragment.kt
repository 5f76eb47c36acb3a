package com.galbevia.android

import androidx.fragment.app.Fragment

/**
 * Base of the "more" screens shown in the large-screen layout.
 */
open class MoreBaseFragment : Fragment() {
    companion object {
        const val KEY = "more_base_fragment"
    }
}
