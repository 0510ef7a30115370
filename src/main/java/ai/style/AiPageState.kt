package ai.style

/**
 * The AI photo page's generation state, as the view model posts it and AiStateObserver draws it:
 * [Placeholder] before a photo is shown, [None] with the photo and no result, [Loading] and
 * [Progress] while a style is generated, then [Generated] or [Error].
 */
sealed class AiPageState

object Placeholder : AiPageState()

object None : AiPageState()

object Loading : AiPageState()

/** [progress] is the percentage shown on the card and in the title. */
data class Progress(val progress: Int) : AiPageState()
