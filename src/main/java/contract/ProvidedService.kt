package contract

import services.ServiceResult

/** The one interface that RouteHelper's provider serves with a working service. */
interface ProvidedService : ServiceResult
