// Stands in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener.
package T3;

public interface b_2 {

    void i();
}
