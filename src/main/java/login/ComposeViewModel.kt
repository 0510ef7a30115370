package login

/**
 * Sticky EventBus event posted once the one-key (ShanYan) login SDK has started (init result code
 * 1022); LoginActivity then opens the one-key login page and removes the event.
 */
class ComposeViewModel
