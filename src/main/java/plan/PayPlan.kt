package plan

/**
 * The subscription page plans; planCode is the code the billing server's plan group gives.
 */
enum class PayPlan(val planCode: Int) {
    PLAN_ONE(1),
    PLAN_TWO(2),
    PLAN_THREE(3),
}
