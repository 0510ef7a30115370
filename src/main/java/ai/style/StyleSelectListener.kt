package ai.style

/**
 * Told where the style the user just picked sits in the catalog (AiStateObserver's handler 1 puts
 * it into the view model as the style to generate).
 */
typealias StyleSelectListener = (StylePosition) -> Unit
