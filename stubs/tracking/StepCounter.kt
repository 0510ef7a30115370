// Stand-in for the QQ open SDK's step counter of an auth dialog (counts page loads).
package tracking

/** A counter that starts at start. */
class StepCounter(@JvmField var count: Int)
