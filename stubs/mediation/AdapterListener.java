// Stands in for Mobile Ads' mediation listener interface (a type only).
package mediation;

public interface AdapterListener {
}
