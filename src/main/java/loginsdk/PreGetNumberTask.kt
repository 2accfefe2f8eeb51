package loginsdk

import kotlinx.coroutines.CoroutineScope
import phonelogin.PhoneLoginManager

/**
 * Number pre-fetch for one-key login. The auth SDK stand-in needs none, so the number counts as
 * fetched at once.
 */
class PreGetNumberTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PhoneLoginManager.mHasPreGotNum = PhoneLoginManager.mStatePreGot
    }
}
