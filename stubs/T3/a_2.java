// Stands in for the User Messaging Platform's OnConsentInfoUpdateFailureListener (the error is not passed on).
package T3;

public interface a_2 {

    void d();
}
