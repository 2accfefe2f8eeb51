// Stand-in for the billing SDK's plan group entity (com.tools.pay): plan type key to plan code.
package com.tools.pay.entity

class PlanGroup(val planTypeToCodeMap: Map<String, Int>?)
