package phonelogin.support

import util.DisplayUtils

object ImeiHashProvider : () -> String {
    override fun invoke(): String {
        // Reading imei here computes it first if it has not been read yet.
        return DisplayUtils.hash(PhoneLoginConstants.imei)
    }
}
