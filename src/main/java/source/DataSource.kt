package source

/**
 * A component whose bindings a [app.di.DependencyFactory] builds by id: the singleton component
 * (kind 1) or an activity component (kind 0).
 */
interface DataSource
