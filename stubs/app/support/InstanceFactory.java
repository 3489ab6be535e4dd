// Stands in for Gson's internal ObjectConstructor.
package app.support;

public interface InstanceFactory {
    Object construct();
}
