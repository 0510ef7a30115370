package scan

/**
 * One step of a running scan: folds [value] into [accumulator] and returns the new accumulator
 * (TaggedCollector tag 9 emits each result downstream).
 */
fun interface ScanStep {
    suspend operator fun invoke(accumulator: Any?, value: Any?): Any?
}
