package services

/** A service that a RouterServiceProvider hands out. */
interface ServiceResult
