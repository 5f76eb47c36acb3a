/*
 * Serializable link data in which both the patch images and the article string may be null.
 */
package com.sylelia.multiplatform.database

import kotlinx.serialization.Serializable

@Serializable
data class Links (
    val patch: Patch?,
    val article: String?
)
