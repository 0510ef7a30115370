package app.fire

/**
 * An event that FireViewModel sends to the fire page: a rank hint ([ShowOnRankHint]), the wood
 * animation ([ShowFireAnim]) or the host take-place switch ([UpdateHostCollectStatus]).
 */
interface AppInfo
