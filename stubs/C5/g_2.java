// Stands in for retrofit's package-private CompletableFutureCallAdapterFactory.CallCancelCompletableFuture.
package C5;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class g_2 extends CompletableFuture {
    public final Call call;

    public g_2(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
