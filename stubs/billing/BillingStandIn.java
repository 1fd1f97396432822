package billing;

/**
 * Stands in for the app-store billing service: it answers whether the premium feature is bought.
 * It answers unpaid; only a test sets it to paid.
 */
public final class BillingStandIn {
    private static boolean purchased;

    public static boolean isPurchased() {
        return purchased;
    }

    // For tests only.
    public static void setPurchased(boolean value) {
        purchased = value;
    }
}
