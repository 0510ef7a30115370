package breakpoint

/** What a download starts or resumes from; its listener receives it as given. */
class BreakpointRecord
