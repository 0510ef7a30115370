package app.mainhost

/**
 * A live tab page's load state: [LoadSuccess] carries the page, [Failed] stands for any other
 * result.
 */
sealed class PageState {
    data object Failed : PageState()
}
