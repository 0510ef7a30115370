/*
 * Success state whose url the fragment loads into the preview panel.
 */
package ai.style

data class Generated(
    val url: String,
    val position: StylePosition?,
) : AiPageState()
