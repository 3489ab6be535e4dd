// Stands in for a merged class: the User Messaging Platform's FormError (a = code, b = message) and androidx.webkit's WebMessageCompat (a = 0 for a string, 1 for an array buffer; b = the string).
package G0;

public final class b_2 {

    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public b_2(String data) {
        this(0, data);
    }

    public b_2(byte[] data) {
        this(1, null);
    }
}
