package util

/*
 * The account fields of the login, bind, retrieve and delete-account requests, under the keys the
 * server reads (the same keys the other login screens put by hand).
 */

/**
 * The phone number under "mobileNo". [emailReg] is the callers' e-mail registration switch; it
 * does not change the key.
 */
fun MutableMap<String, in String>.putMobileNoParam(mobileNo: String, emailReg: Boolean) {
    put("mobileNo", mobileNo)
}

/** The SMS code of a code login under "mobileCode"; [emailReg] as in [putMobileNoParam]. */
fun MutableMap<String, in String>.putMobileCodeParam(mobileCode: String, emailReg: Boolean) {
    put("mobileCode", mobileCode)
}

/** The SMS code of a bind, reset or delete request under "code". */
fun MutableMap<String, in String>.putCodeParam(code: String) {
    put("code", code)
}

/** The phone number of a password reset under "phoneno". */
fun MutableMap<String, in String>.putPhoneNoParam(phoneNo: String) {
    put("phoneno", phoneNo)
}
