// Stands in for the User Messaging Platform's form component factory (obfuscated).
package g3;

public final class d_2 {

    public final c_2 a;

    public d_2(c_2 a) {
        this.a = a;
    }
}
