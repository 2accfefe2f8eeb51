// Stand-in for the billing SDK's subscription entity (com.tools.pay): renewalStatus 1 means it renews.
package com.tools.pay.entity

class SubscribeInfo(val renewalStatus: Int)
