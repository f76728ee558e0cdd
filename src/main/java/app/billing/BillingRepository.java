/*
 * Wraps a Play Billing client for one subscription product and publishes results through three
 * StateFlows: product details keyed by product id, the latest purchases, and a premium flag.
 * Queries are issued from the success callback of startConnection, which then posts true to the
 * caller's LiveData. A dropped connection starts a new one. Purchase updates reach b() because the
 * repository is the client's purchase listener. Each purchase is then acknowledged, and premium
 * becomes true once acknowledging a purchased item succeeds.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import c4.e_2;
import c4.g_2;
import c4.h_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class BillingRepository
implements g_2,
e_2 {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_CAPACITY = 8;
    /**
     * Product ids that queryProductDetails requests as subscriptions.
     */
    private static final List<String> SUBSCRIPTION_PRODUCT_IDS;
    private final BillingClient billingClient;
    /**
     * Read-only views of the mutable states. Callers observe them, and only this class sets
     * values.
     */
    private final StateFlow<Boolean> premiumFlow;
    private final MutableStateFlow<Boolean> premiumState;
    private final StateFlow<Map<String, ProductDetails>> productDetailsFlow;
    private final MutableStateFlow<Map<String, ProductDetails>> productDetailsState;
    private final StateFlow<List<Purchase>> purchasesFlow;
    private final MutableStateFlow<List<Purchase>> purchasesState;

    static {
        SUBSCRIPTION_PRODUCT_IDS = CollectionsKt.listOf("com.evtavo.speakingtimer_subs_1m");
    }

    public BillingRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flows are created before the client, so they hold their defaults (empty map, empty
        // list, false) before any client callback can run.
        this.productDetailsState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.productDetailsFlow = FlowKt.asStateFlow(this.productDetailsState);
        this.purchasesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.purchasesFlow = FlowKt.asStateFlow(this.purchasesState);
        this.premiumState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.premiumFlow = FlowKt.asStateFlow(this.premiumState);
        // Registering this instance as the listener routes purchase updates to b(). Pending
        // purchases are enabled.
        BillingClient client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        Intrinsics.checkNotNullExpressionValue(client, "newBuilder(context)\n    \u2026chases()\n        .build()");
        this.billingClient = client;
    }

    private final void acknowledgePurchase(Purchase purchase) {
        // Null and already acknowledged purchases are skipped, so a repeated update for the same
        // purchase sends no second request.
        if (purchase != null && !purchase.isAcknowledged()) {
            c4.a_2 acknowledgeParams = c4.a_2.b().b(purchase.getPurchaseToken()).a();
            Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder()\n           \u2026                 .build()");
            this.billingClient.acknowledgePurchase(acknowledgeParams,
                    billingResult -> acknowledgeResult(purchase, this, billingResult));
        }
    }

    private static final void acknowledgeResult(Purchase purchase, BillingRepository billingRepository, BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(purchase, "$it");
        Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Premium is set only when the acknowledgement returned OK (0) and the purchase state is 1
        // (purchased). A pending purchase leaves it unchanged.
        if (billingResult.getResponseCode() == 0 && purchase.getPurchaseState() == 1) {
            billingRepository.premiumState.setValue(Boolean.TRUE);
        }
    }

    private static final void onQueryPurchasesResponse(BillingRepository billingRepository, BillingResult billingResult, List<Purchase> purchaseList) {
        Intrinsics.checkNotNullParameter(billingRepository, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // On OK the list replaces the previous purchases, and an empty result clears them. On
        // error the old list stays and only the debug message is logged. This path neither
        // acknowledges nor touches premium.
        if (billingResult.getResponseCode() == 0) {
            if (!purchaseList.isEmpty()) {
                billingRepository.purchasesState.setValue(purchaseList);
            } else {
                billingRepository.purchasesState.setValue(CollectionsKt.emptyList());
            }
        } else {
            Log.e("BillingClient", billingResult.getDebugMessage());
        }
    }

    @Override
    public void a(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        if (responseCode == 0) {
            Map<String, ProductDetails> productDetailsMap = MapsKt.emptyMap();
            if (productDetailsList.isEmpty()) {
                Log.e("BillingClient", "onProductDetailsResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.");
            } else {
                int capacity = kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(productDetailsList, 10)), 16);
                // The map keeps list order with a capacity of at least 16. A later entry with a
                // duplicate product id replaces the earlier one.
                productDetailsMap = new LinkedHashMap<>(capacity);
                for (ProductDetails productDetails : productDetailsList) {
                    String productId = productDetails.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
                    productDetailsMap.put(productId, productDetails);
                }
            }
            this.productDetailsState.setValue(productDetailsMap);
        } else {
            Log.i("BillingClient", "onProductDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void b(BillingResult billingResult, List<? extends Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only an OK result with a non-empty list replaces the purchases and acknowledges each
        // one. Code 1 (user cancelled) is logged, and other failures are dropped without a log.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            this.purchasesState.setValue((List<Purchase>) list);
            for (Purchase purchase : list) {
                this.acknowledgePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.e("BillingClient", "User has cancelled");
        }
    }

    public final StateFlow<Boolean> getPremiumFlow() {
        return this.premiumFlow;
    }

    public final StateFlow<Map<String, ProductDetails>> getProductDetailsFlow() {
        return this.productDetailsFlow;
    }

    public final StateFlow<List<Purchase>> getPurchasesFlow() {
        return this.purchasesFlow;
    }

    public final void launchBillingFlow(Activity activity, BillingFlowParams params) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        // A client that is not ready only causes a log; the launch call is still made.
        if (!this.billingClient.isReady()) {
            Log.e("BillingClient", "launchBillingFlow: BillingClient is not ready");
        }
        this.billingClient.launchBillingFlow(activity, params);
    }

    public final void queryProductDetails() {
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
        // The request is built and sent inside the loop with the list so far. With the single id,
        // one request carries one product. With ids A and B, a first request would carry A and a
        // second would carry A and B.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : SUBSCRIPTION_PRODUCT_IDS) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("subs").build();
            Intrinsics.checkNotNullExpressionValue(product, "newBuilder()\n           \u2026                 .build()");
            productList.add(product);
            QueryProductDetailsParams.Builder paramsBuilder = builder.setProductList(productList);
            Log.i("BillingClient", "queryProductDetailsAsync");
            this.billingClient.queryProductDetailsAsync(paramsBuilder.build(), this);
        }
    }

    public final void queryPurchases() {
        if (!this.billingClient.isReady()) {
            Log.e("BillingClient", "queryPurchases: BillingClient is not ready");
        }
        // Requests subscription purchases, with the result passed to onQueryPurchasesResponse. As
        // with launching, a client that is not ready only causes a log.
        this.billingClient.queryPurchasesAsync(h_2.a().b("subs").a(),
                (billingResult, purchaseList) -> onQueryPurchasesResponse(this, billingResult, purchaseList));
    }

    public final void startConnection(final MutableLiveData<Boolean> billingConnectionState) {
        Intrinsics.checkNotNullParameter(billingConnectionState, "billingConnectionState");
        this.billingClient.startConnection(new c4.d_2(){

            @Override
            public void a(BillingResult billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Purchases are queried before product details, then the LiveData gets true
                // through postValue, which may be called from any thread. A failed setup only logs
                // and posts nothing.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("BillingClient", "Billing response OK");
                    BillingRepository.this.queryPurchases();
                    BillingRepository.this.queryProductDetails();
                    billingConnectionState.postValue(Boolean.TRUE);
                } else {
                    Log.e("BillingClient", billingResult.getDebugMessage());
                }
            }

            @Override
            public void b() {
                Log.i("BillingClient", "Billing connection disconnected");
                // Reconnects right away after the connection drops.
                BillingRepository.this.startConnection(billingConnectionState);
            }
        });
    }

    public final void endConnection() {
        Log.i("BillingClient", "Terminating connection");
        this.billingClient.endConnection();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
