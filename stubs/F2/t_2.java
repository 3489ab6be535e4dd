// Stands in for a Mobile Ads internal result value (a type only).
package F2;

public final class t_2 {
}
