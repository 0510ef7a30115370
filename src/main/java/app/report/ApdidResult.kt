package app.report

/** The device-report reply that ProcessLogger.reportData reads out of the report's result data. */
class ApdidResult {
    var success = false
    var resultCode: String? = null
    var apseDegrade: String? = null
    var apdid: String? = null
    var apdidToken: String? = null
    var dynamicKey: String? = null
    var timeInterval: String? = null
    var webrtcUrl: String? = null
    var remark: String? = null
    var drmSwitchAudio: String? = null
    var drmSwitchVideo: String? = null
}
