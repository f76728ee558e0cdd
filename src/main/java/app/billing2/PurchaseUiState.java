/*
 * Immutable snapshot of purchase state for display: four nullable flags for renewable and prepaid
 * basic and premium plans, the product details for the basic and premium products, and the
 * purchase list. Callers build it through the full constructor or the no-argument one, which goes
 * through the mask constructor so every field takes its default. equals, hashCode and toString
 * cover all seven fields.
 */
package app.billing2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public final class PurchaseUiState {
  /** 是否有可续费的基础订阅 */
  private final Boolean hasRenewableBasic;
  /** 是否有预付费的基础套餐 */
  private final Boolean hasPrepaidBasic;
  /** 是否有可续费的高级订阅 */
  private final Boolean hasRenewablePremium;
  /** 是否有预付费的高级套餐 */
  private final Boolean hasPrepaidPremium;

  /** 基础订阅的商品的详细信息 */
  private final ProductDetails basicProductDetails;
  /** 高级订阅的商品的详细信息 */
  private final ProductDetails premiumProductDetails;

  /** 购买记录 */
  private final List<Purchase> purchases;

  public PurchaseUiState() {
    // Mask 127 is 0x7F, with bits 1 through 0x40 all set, so all seven arguments are replaced: the
    // four flags become FALSE, and both product details and the purchase list become null.
    this((Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (ProductDetails) null, (ProductDetails) null, (List) null, 127, (DefaultConstructorMarker) null);
  }

  public PurchaseUiState(
      final Boolean hasRenewableBasic,
      final Boolean hasPrepaidBasic,
      final Boolean hasRenewablePremium,
      final Boolean hasPrepaidPremium,
      final ProductDetails basicProductDetails,
      final ProductDetails premiumProductDetails,
      final List<? extends Purchase> purchases) {
    this.hasRenewableBasic = hasRenewableBasic;
    this.hasPrepaidBasic = hasPrepaidBasic;
    this.hasRenewablePremium = hasRenewablePremium;
    this.hasPrepaidPremium = hasPrepaidPremium;
    this.basicProductDetails = basicProductDetails;
    this.premiumProductDetails = premiumProductDetails;
    // The list reference is stored as given, with no copy, so if the caller later changes that
    // list the change shows through this state and its equals and hashCode.
    this.purchases = (List<Purchase>) purchases;
  }

  public PurchaseUiState(
          final Boolean hasRenewableBasic,
          final Boolean hasPrepaidBasic,
          final Boolean hasRenewablePremium,
          final Boolean hasPrepaidPremium,
          final ProductDetails basicProductDetails,
          final ProductDetails premiumProductDetails,
          final List purchases,
          int mask,
          DefaultConstructorMarker DefaultConstructorMarker) {
    // Each mask bit picks the default for one parameter in declaration order, from bit 1 for the
    // renewable basic flag up to 0x40 for the purchases; for example, mask 0x11 sets
    // hasRenewableBasic to FALSE and basicProductDetails to null while the other five arguments
    // pass through.
    this((mask & 1) != 0 ? Boolean.FALSE : hasRenewableBasic,
            (mask & 2) != 0 ? Boolean.FALSE : hasPrepaidBasic,
            (mask & 4) != 0 ? Boolean.FALSE : hasRenewablePremium,
            (mask & 8) != 0 ? Boolean.FALSE : hasPrepaidPremium,
            (mask & 0x10) != 0 ? null : basicProductDetails,
            (mask & 0x20) != 0 ? null : premiumProductDetails,
            (mask & 0x40) != 0 ? (List) null : purchases);
  }

  public final ProductDetails getBasicProductDetails() {
    return this.basicProductDetails;
  }

  public final Boolean getHasPrepaidBasic() {
    return this.hasPrepaidBasic;
  }

  public final Boolean getHasPrepaidPremium() {
    return this.hasPrepaidPremium;
  }

  public final Boolean getHasRenewableBasic() {
    return this.hasRenewableBasic;
  }

  public final Boolean getHasRenewablePremium() {
    return this.hasRenewablePremium;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PurchaseUiState)) return false;
    PurchaseUiState it = (PurchaseUiState) other;
    // Comparisons are null-safe, and a null flag differs from FALSE, so a state built with null
    // flags does not equal the default state.
    if (!Intrinsics.areEqual(this.hasRenewableBasic, it.hasRenewableBasic)) return false;
    if (!Intrinsics.areEqual(this.hasPrepaidBasic, it.hasPrepaidBasic)) return false;
    if (!Intrinsics.areEqual(this.hasRenewablePremium, it.hasRenewablePremium)) return false;
    if (!Intrinsics.areEqual(this.hasPrepaidPremium, it.hasPrepaidPremium)) return false;
    if (!Intrinsics.areEqual(this.basicProductDetails, it.basicProductDetails)) return false;
    if (!Intrinsics.areEqual(this.premiumProductDetails, it.premiumProductDetails)) return false;
    if (!Intrinsics.areEqual(this.purchases, it.purchases)) return false;
    return true;
  }

  public final ProductDetails getPremiumProductDetails() {
    return this.premiumProductDetails;
  }

  public int hashCode() {
    int result;
    Boolean flag = this.hasRenewableBasic;
    // Standard 31-multiplier hash over the fields in declaration order, with each null field
    // adding 0; an all-null state hashes to 0, while a FALSE flag adds Boolean.FALSE's hash of
    // 1237.
    result = flag == null ? 0 : flag.hashCode();
    result = result * 31;
    flag = this.hasPrepaidBasic;
    result = result + (flag == null ? 0 : flag.hashCode());
    result = result * 31;
    flag = this.hasRenewablePremium;
    result = result + (flag == null ? 0 : flag.hashCode());
    result = result * 31;
    flag = this.hasPrepaidPremium;
    result = result + (flag == null ? 0 : flag.hashCode());
    result = result * 31;
    ProductDetails details = this.basicProductDetails;
    result = result + (details == null ? 0 : details.hashCode());
    result = result * 31;
    details = this.premiumProductDetails;
    result = result + (details == null ? 0 : details.hashCode());
    result = result * 31;
    List list = this.purchases;
    result = result + (list == null ? 0 : list.hashCode());
    return result;
  }

  public String toString() {
    // Prints every field, including the whole purchase list, in declaration order.
    return "MainState(hasRenewableBasic="
            + this.hasRenewableBasic
            + ", hasPrepaidBasic="
            + this.hasPrepaidBasic
            + ", hasRenewablePremium="
            + this.hasRenewablePremium
            + ", hasPrepaidPremium="
            + this.hasPrepaidPremium
            + ", basicProductDetails="
            + this.basicProductDetails
            + ", premiumProductDetails="
            + this.premiumProductDetails
            + ", purchases="
            + this.purchases
            + ")";
  }
}
