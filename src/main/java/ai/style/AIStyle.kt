/*
 * Value holder pairing a title with a mutable ArrayList of AiModel entries.
 */
package ai.style

import java.util.ArrayList

data class AIStyle(
    val title: String,
    val modelList: ArrayList<AiModel>,
)
