/*
 * After login, checks the agreement box and then resumes the pending payment.
 */
package belnotor

import com.brarevo.zallevan.team.pay.BelnoTorActivity

class RefreshAfterLoginLambda(val activity: BelnoTorActivity) : () -> Unit {

    override fun invoke() {
        activity.setAgreementChecked(true)
        activity.continuePay()
    }
}
