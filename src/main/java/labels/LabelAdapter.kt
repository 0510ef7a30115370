package labels

/** The labels shown in a tag list, in display order; an empty label stands for no tag. */
class LabelAdapter(val data: MutableList<String?> = mutableListOf())
