package app.gift

/** What BaseGiftDialog.listener holds; nothing in the app sets one or calls it, so it has no members. */
interface GiftDialogListener
