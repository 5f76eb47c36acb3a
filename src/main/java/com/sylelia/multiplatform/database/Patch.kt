/*
 * Serializable pair of patch image strings, small and large, either of which may be null.
 */
package com.sylelia.multiplatform.database

import kotlinx.serialization.Serializable

@Serializable
data class Patch (
    val small: String?,
    val large: String?
)
