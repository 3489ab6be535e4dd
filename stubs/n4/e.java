// Stands in for the User Messaging Platform's ConsentRequestParameters (obfuscated; built with no options).
package n4;

public class e {

    public e(int kind) {
    }
}
