package beacon

/** Beacon's offline events wait in this file of the external cache dir until the SDK is initialized. */
object BeaconConstants {
    const val EVENT_FILE_NAME = "beacon_events.txt"
}
