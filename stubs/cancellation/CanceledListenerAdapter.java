// Stand-in for Play services' cancellation-token listener wrapper: a success of the token's task calls onCanceled().
package cancellation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public class CanceledListenerAdapter implements OnSuccessListener<Void> {
    public final OnTokenCanceledListener listener;

    public CanceledListenerAdapter(OnTokenCanceledListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void unused) {
        listener.onCanceled();
    }
}
