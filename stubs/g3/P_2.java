// Stands in for the User Messaging Platform's internal error (obfuscated): a() gives the FormError.
package g3;

public final class P_2 {

    public final String message;
    public final int code;

    public P_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public G0.b_2 a() {
        return new G0.b_2(code, message);
    }
}
