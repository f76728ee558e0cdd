/*
 * Each constant copies one string resource id from the app's generated R.string class, so
 * subscription screen code can name its plan labels and titles through this single class.
 */
package subscription.ui;

import com.evtavo.speakingtimer.R;

/**
 * String resources of the subscription screen: plan button labels and screen titles.
 */
public final class PlanLabelIds {

    public static final int optionsTitle = R.string.plan_options_title;

    public static final int premiumLabel = R.string.plan_premium;

    public static final int renewableTitle = R.string.plan_renewable_title;

    public static final int monthlyLabel = R.string.plan_monthly;

    public static final int yearlyLabel = R.string.plan_yearly;

    /**
     * The prepaid, monthly and yearly premium labels are separate resources from the plain monthly
     * and yearly labels above, so changing one text leaves the others as they are.
     */
    public static final int prepaidPremiumLabel = R.string.plan_prepaid_premium;

    public static final int monthlyPremiumLabel = R.string.plan_monthly_premium;

    public static final int yearlyPremiumLabel = R.string.plan_yearly_premium;

    public static final int manageSubscriptionLabel = R.string.plan_manage_subscription;
}
