package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * A pure pass-through: every MeasurementApi call goes to the delegate unchanged, with no checks or
 * caching, so return values and exceptions are exactly the backend's.
 */
public final class AppMeasurementWrapper extends MeasurementApi {
    public final MeasurementBackend delegate;

    /**
     * The backend is stored as given. A null backend is accepted here and then throws
     * NullPointerException on the first call.
     */
    public AppMeasurementWrapper(MeasurementBackend backend) {
        this.delegate = backend;
    }

    @Override // unnamed.MeasurementApi
    public final long nextId() {
        return this.delegate.nextId();
    }

    @Override // unnamed.MeasurementApi
    public final String currentScreenName() {
        return this.delegate.currentScreenName();
    }

    @Override // unnamed.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final void clearProperty(String str, String str2, Bundle bundle) {
        this.delegate.clearProperty(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final String appId() {
        return this.delegate.appId();
    }

    @Override // unnamed.MeasurementApi
    public final List listProperties(String str, String str2) {
        return this.delegate.listProperties(str, str2);
    }

    @Override // unnamed.MeasurementApi
    public final void setProperty(Bundle bundle) {
        this.delegate.setProperty(bundle);
    }

    @Override // unnamed.MeasurementApi
    public final int maxProperties(String str) {
        return this.delegate.maxProperties(str);
    }

    @Override // unnamed.MeasurementApi
    public final String currentScreenClass() {
        return this.delegate.currentScreenClass();
    }

    @Override // unnamed.MeasurementApi
    public final void beginExposure(String str) {
        this.delegate.beginExposure(str);
    }

    @Override // unnamed.MeasurementApi
    public final String instanceId() {
        return this.delegate.instanceId();
    }

    @Override // unnamed.MeasurementApi
    public final Map userProperties(String str, String str2, boolean z) {
        return this.delegate.userProperties(str, str2, z);
    }

    @Override // unnamed.MeasurementApi
    public final void endExposure(String str) {
        this.delegate.endExposure(str);
    }
}
