package ezee.abhinav.weltavio;

/**
 * Stand-in for the Razorpay payment gateway screen opened by GotoPayment: as ActivityCashFree,
 * Pay always answers unpaid.
 */
public class ActivityRazorPay extends ActivityCashFree {

    @Override
    protected String getGatewayName() {
        return "Razorpay";
    }
}
