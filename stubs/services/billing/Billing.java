/*
 * Stand-in for the store's billing service, compiled into the app. It takes no payment and
 * answers every purchase unpaid; only test code sets paid.
 */
package billing;

public class Billing {
    /** Set by tests alone; the app never sets it. */
    public static boolean paid = false;

    /** Asks for a purchase; returns whether it was paid. */
    public static boolean buy() {
        return paid;
    }
}
