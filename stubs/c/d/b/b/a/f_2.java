// Stands in for Mobile Ads' AdSize (older SDK); o is the invalid size, d the anchored-adaptive flag.
package c.d.b.b.a;

public final class f_2 {

    public static final f_2 o = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
