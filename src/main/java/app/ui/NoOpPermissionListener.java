/*
 * Provides a Dexter permission listener whose three callbacks do nothing, so a granted or denied
 * result has no effect.
 */
package app.ui;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class NoOpPermissionListener implements PermissionListener {
    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
    }

    /**
     * The token is never used here, so this listener does not continue or cancel the request.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
    }
}
