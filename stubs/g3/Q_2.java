// Stands in for the User Messaging Platform's ConsentInformation (obfuscated). An update sets the consent status at once to nextStatus: 1 not required (the default), 2 required, 3 obtained; a test may set nextStatus before the screen starts. a() = canRequestAds, b() = privacy-options requirement status (1 unknown, 2 not required, 3 required).
package g3;

public class Q_2 {

    public static int nextStatus = 1;

    public final Object d = new Object();
    public boolean f;
    public n4.e h;
    public final c_2 b;
    public int status;

    public Q_2(c_2 component) {
        this.b = component;
    }

    public boolean a() {
        return status == 1 || status == 3;
    }

    public int b() {
        return status == 0 ? 1 : status == 1 ? 2 : 3;
    }
}
