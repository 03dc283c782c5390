// Stand-in for the in-app purchase plugin's pigeon billing feature enum.
package unnamed;

public enum BillingFeature {
    ALTERNATIVE_BILLING_ONLY,
    BILLING_CONFIG,
    EXTERNAL_OFFER,
    IN_APP_MESSAGING,
    PRICE_CHANGE_CONFIRMATION,
    PRODUCT_DETAILS,
    SUBSCRIPTIONS,
    SUBSCRIPTIONS_UPDATE
}
