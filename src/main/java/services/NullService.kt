package services

/** The service handed out for an interface that no service implements; it does nothing. */
class NullService : ServiceResult
