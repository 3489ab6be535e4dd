// Stands in for Mobile Ads' internal request data (older SDK; a type only).
package c.d.b.b.f.a;

public final class fn2 {
}
