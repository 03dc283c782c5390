// Stand-in for the in-app purchase plugin's pigeon billing choice enum.
package unnamed;

public enum BillingChoiceMode {
    PLAY_BILLING_ONLY,
    ALTERNATIVE_BILLING_ONLY,
    USER_CHOICE_BILLING
}
