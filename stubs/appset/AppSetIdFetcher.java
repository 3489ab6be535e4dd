// Stands in for Play services' app-set id client; fallback is the client used when the service cannot answer.
package appset;

public final class AppSetIdFetcher {

    public Object fallback;
}
