// Stand-in for a telephony plugin's TelephonyCallback.
package unnamed;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

public final class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {
    private final SignalCallback callback;

    public TelephonyCallbackAdapter(SignalCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        callback.onSignalLevel(signalStrength.getLevel());
    }
}
