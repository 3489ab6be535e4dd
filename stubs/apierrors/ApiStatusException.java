// Stands in for Play services' ApiException (status.code is the status code).
package apierrors;

public final class ApiStatusException extends Exception {

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public final Status status;

    public ApiStatusException(int code) {
        super("Status " + code);
        this.status = new Status(code);
    }
}
