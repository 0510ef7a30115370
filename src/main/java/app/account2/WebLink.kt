package app.account2

/** The permission whose rules page a LinkClickSpan opens (the privacy settings screen's links). */
typealias WebLink = privacy.PermissionType
