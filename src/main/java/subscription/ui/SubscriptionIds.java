/*
 * Three fixed integer constants, named as monthly, yearly and lifetime plan title resources.
 */
package subscription.ui;

public final class SubscriptionIds {

    public static final int monthlyPlanTitleRes = 2131166047;

    public static final int yearlyPlanTitleRes = 2131166065;

    public static final int lifetimePlanTitleRes = 2131166066;
}
