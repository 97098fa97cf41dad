// Stand-in for the Stripe SDK's CardBrand (minified el.a, not served): a brand knows its CVC
// length; isMaxCvc says whether a CVC text has reached it.
package el;

public enum a_2 {
    AmericanExpress(4),
    Visa(3),
    MasterCard(3),
    Unknown(3);

    public final int maxCvcLength;

    a_2(int maxCvcLength) {
        this.maxCvcLength = maxCvcLength;
    }

    public boolean isMaxCvc(String cvc) {
        return cvc != null && cvc.trim().length() == maxCvcLength;
    }
}
