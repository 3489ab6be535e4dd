// Stands in for the User Messaging Platform's ConsentRequestParameters under a clear name.
package adsconsent;

public final class ConsentRequestParams extends n4.e {

    public ConsentRequestParams(int kind) {
        super(kind);
    }
}
