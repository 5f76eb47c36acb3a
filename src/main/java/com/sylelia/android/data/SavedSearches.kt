/*
 * Model for saved-search responses: a list of saved searches, a single saved search and a message;
 * each search has an id, a title and its options.
 */
package com.sylelia.android.data

class SavedSearches {
    @JvmField
    var saved_searches: List<SavedSearch>? = null
    @JvmField
    var saved_search: SavedSearch? = null
    var message: String? = null

    class SavedSearch {
        @JvmField
        var id = 0
        var user_id = 0
        @JvmField
        var title: String? = null
        @JvmField
        var search_options: SearchParams? = null
    }
}
