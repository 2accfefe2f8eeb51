// Stand-in for the billing SDK's answer to a renewal cancel (com.tools.pay).
package com.tools.pay.entity

class CancelResult(val message: Message?) {
    class Message(val isSuccess: Boolean)
}
