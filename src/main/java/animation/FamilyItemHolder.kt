package animation

/** An animation of a whole [ValueVector] (times in nanoseconds). */
interface FamilyItemHolder {
    fun computeMaxDuration(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long

    fun computeEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector

    fun getVelocityAtTime(playTime: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector

    fun getValueAtTime(playTime: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
}
