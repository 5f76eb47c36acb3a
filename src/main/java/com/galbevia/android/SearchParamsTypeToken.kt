/*
 * Captures the nullable SearchParams type as a Gson TypeToken.
 */
package com.galbevia.android

import com.google.gson.reflect.TypeToken
import com.sylelia.android.data.SearchParams

/**
 * Subclassing keeps the type argument readable at runtime.
 */
class SearchParamsTypeToken : TypeToken<SearchParams?>()
