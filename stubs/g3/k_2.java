// Stands in for the User Messaging Platform's loaded form data (obfuscated).
package g3;

public class k_2 {
}
