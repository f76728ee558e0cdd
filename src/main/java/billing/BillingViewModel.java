package billing;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingRepository;
import app.billing2.PurchaseUiState;
import app.timer.AppSettings;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State of the subscription screen: connects billing while the screen lives, and turns the
 * products and purchases of BillingRepository into the screen type, the plans on offer and the
 * ad-free state.
 */
public final class BillingViewModel extends AndroidViewModel {

    /** The screens MainNavHost can show, picked from the purchases held. */
    public enum ScreenType {
        SUBSCRIPTIONS_OPTIONS_SCREEN,
        BASIC_RENEWABLE_PROFILE,
        BASIC_PREPAID_PROFILE_SCREEN,
        PREMIUM_RENEWABLE_PROFILE,
        PREMIUM_PREPAID_PROFILE_SCREEN
    }

    /** The one subscription the repository queries: it removes the ads. */
    private static final String SUBSCRIPTION_PRODUCT = "com.evtavo.speakingtimer_subs_1m";

    private final BillingRepository repository;
    /**
     * LiveData.setValue must run on the main thread, and the immediate main dispatcher runs update
     * there. SupervisorJob keeps one failed child from cancelling the others.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
    /** False until billing is connected; MainNavHost shows the placeholder meanwhile. */
    private final MutableLiveData<Boolean> billingConnectionState = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<ProductDetails> premiumPurchaseProduct = new MutableLiveData<>();
    /**
     * This stays on the options screen until all three repository flows have emitted once.
     */
    private final MutableLiveData<ScreenType> screenType = new MutableLiveData<>(ScreenType.SUBSCRIPTIONS_OPTIONS_SCREEN);
    private final MutableLiveData<Boolean> adFree = new MutableLiveData<>(Boolean.FALSE);
    /**
     * This holds an empty state until the first combined emission.
     */
    private final MutableStateFlow<PurchaseUiState> uiState = StateFlowKt.MutableStateFlow(new PurchaseUiState());

    public BillingViewModel(Application application) {
        super(application);
        this.repository = new BillingRepository(application);
        // combine emits only after each of the three flows has emitted at least once. After that,
        // it emits on every change to any of them.
        FlowKt.launchIn(FlowKt.combine(this.repository.getProductDetailsFlow(), this.repository.getPurchasesFlow(),
                this.repository.getPremiumFlow(), (details, purchases, acknowledged, continuation) -> {
                    update(details, purchases, acknowledged);
                    return Unit.INSTANCE;
                }), this.scope);
        this.repository.startConnection(this.billingConnectionState);
    }

    private void update(Map<String, ProductDetails> details, List<Purchase> purchases, boolean acknowledgedNow) {
        // This is null until the product's details arrive. The null goes on into the UI state and
        // premiumPurchaseProduct.
        ProductDetails subscription = details.get(SUBSCRIPTION_PRODUCT);
        boolean renewable = false;
        boolean prepaid = false;
        boolean acknowledged = acknowledgedNow;
        for (Purchase purchase : purchases) {
            // 1 is Purchase.PurchaseState.PURCHASED. Pending (2) and unspecified (0) purchases
            // count neither toward a plan nor toward ad-free.
            if (purchase.getPurchaseState() != 1) {
                continue;
            }
            if (purchase.getProducts().contains(SUBSCRIPTION_PRODUCT)) {
                // Two purchases of the product can set both flags. screenTypeOf then shows the
                // renewable screen.
                renewable |= purchase.isAutoRenewing();
                prepaid |= !purchase.isAutoRenewing();
            }
            // Any purchased purchase counts, not only the subscription. With no purchases, ad-free
            // follows the premium flow alone.
            acknowledged |= purchase.isAcknowledged();
        }
        // No premium tier is sold: its flags stay false and its details null.
        PurchaseUiState state = new PurchaseUiState(renewable, prepaid, false, false, subscription, null, purchases);
        this.uiState.setValue(state);
        this.premiumPurchaseProduct.setValue(subscription);
        this.screenType.setValue(screenTypeOf(state));
        // A null adFree counts as false. AppSettings is written only when the value flips, not on
        // every emission.
        if (acknowledged != Boolean.TRUE.equals(this.adFree.getValue())) {
            setAdFree(acknowledged);
        }
    }

    /** Called when the ad-free state changes: true once a purchase is acknowledged. */
    private void setAdFree(boolean adFree) {
        this.adFree.setValue(adFree);
        AppSettings.getInstance().setAdFree(adFree);
    }

    private static ScreenType screenTypeOf(PurchaseUiState state) {
        // The checks run in priority order, and the first true flag picks the screen.
        if (Boolean.TRUE.equals(state.getHasRenewableBasic())) {
            return ScreenType.BASIC_RENEWABLE_PROFILE;
        }
        if (Boolean.TRUE.equals(state.getHasPrepaidBasic())) {
            return ScreenType.BASIC_PREPAID_PROFILE_SCREEN;
        }
        if (Boolean.TRUE.equals(state.getHasRenewablePremium())) {
            return ScreenType.PREMIUM_RENEWABLE_PROFILE;
        }
        if (Boolean.TRUE.equals(state.getHasPrepaidPremium())) {
            return ScreenType.PREMIUM_PREPAID_PROFILE_SCREEN;
        }
        return ScreenType.SUBSCRIPTIONS_OPTIONS_SCREEN;
    }

    /**
     * Starts the store's purchase flow for product, with its offer tagged tag (the base plan when
     * none is). currentPurchases (null for a prepaid plan) asks no plan change: the one
     * subscription sold is not sold twice.
     */
    public final void launchPurchase(ProductDetails product, List<Purchase> currentPurchases, Activity activity, String tag) {
        BillingFlowParams.ProductDetailsParams.Builder productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // One-time products have no offers, and an empty list sets no token.
        if (offers != null && !offers.isEmpty()) {
            // When no offer carries the tag, the first offer's token is used.
            String offerToken = offers.get(0).getOfferToken();
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (offer.getOfferTags().contains(tag)) {
                    offerToken = offer.getOfferToken();
                    // The first offer with the tag wins.
                    break;
                }
            }
            productParams.setOfferToken(offerToken);
        }
        this.repository.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams.build())).build());
    }

    /** False while billing connects, true once connected. */
    public final LiveData<Boolean> getHasActiveSubscription() {
        return this.billingConnectionState;
    }

    public final StateFlow<PurchaseUiState> getUiState() {
        return this.uiState;
    }

    /** The subscription the options screen offers. */
    public final LiveData<ProductDetails> getPremiumPurchaseProduct() {
        return this.premiumPurchaseProduct;
    }

    /**
     * These are the repository's purchases as they are, with pending ones included.
     */
    public final StateFlow<List<Purchase>> getPurchases() {
        return this.repository.getPurchasesFlow();
    }

    public final LiveData<ScreenType> getScreenType() {
        return this.screenType;
    }

    /** True once a purchase is acknowledged; the ads stop then. */
    public final LiveData<Boolean> getAdFree() {
        return this.adFree;
    }

    /** Leaving the screen ends the billing connection. */
    @Override
    protected void onCleared() {
        this.repository.endConnection();
        // Cancelling the scope stops the combine collector, so update never runs after the model
        // is cleared.
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
