/*
 * Implements MeasurementApi by forwarding every call, with its arguments unchanged, to the
 * MeasurementBackend given at construction, and returning the backend's result unchanged. The
 * wrapper keeps no state beyond that reference, so event logging, property reads and writes,
 * screen and id lookups, and exposure start and end all behave exactly as the backend does.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementWrapper extends MeasurementApi {
    /**
     * Assigned once and never replaced, so every call on one wrapper reaches the same backend.
     */
    public final MeasurementBackend delegate;

    /**
     * The backend is not checked here; a null one makes each later call throw
     * NullPointerException.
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
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override // unnamed.MeasurementApi
    public final void clearProperty(String name, String clearEventName, Bundle clearEventParams) {
        this.delegate.clearProperty(name, clearEventName, clearEventParams);
    }

    @Override // unnamed.MeasurementApi
    public final String appId() {
        return this.delegate.appId();
    }

    @Override // unnamed.MeasurementApi
    public final List listProperties(String origin, String namePrefix) {
        // The backend's List is returned as it is, without copying or filtering in this wrapper.
        return this.delegate.listProperties(origin, namePrefix);
    }

    @Override // unnamed.MeasurementApi
    public final void setProperty(Bundle property) {
        this.delegate.setProperty(property);
    }

    @Override // unnamed.MeasurementApi
    public final int maxProperties(String origin) {
        return this.delegate.maxProperties(origin);
    }

    @Override // unnamed.MeasurementApi
    public final String currentScreenClass() {
        return this.delegate.currentScreenClass();
    }

    @Override // unnamed.MeasurementApi
    public final void beginExposure(String adUnitId) {
        this.delegate.beginExposure(adUnitId);
    }

    @Override // unnamed.MeasurementApi
    public final String instanceId() {
        return this.delegate.instanceId();
    }

    @Override // unnamed.MeasurementApi
    public final Map userProperties(String origin, String namePrefix, boolean includeInternal) {
        return this.delegate.userProperties(origin, namePrefix, includeInternal);
    }

    @Override // unnamed.MeasurementApi
    public final void endExposure(String adUnitId) {
        this.delegate.endExposure(adUnitId);
    }
}
