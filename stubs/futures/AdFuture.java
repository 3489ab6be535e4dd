// Stands in for a Mobile Ads internal future (a type only).
package futures;

public final class AdFuture {
}
