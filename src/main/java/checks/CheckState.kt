package checks

/** The state of a check box. */
enum class CheckState {
    CHECKED,
    UNCHECKED,
    INDETERMINATE,
}
