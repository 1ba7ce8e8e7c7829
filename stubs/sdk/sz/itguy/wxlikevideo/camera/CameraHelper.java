/*
 * Stand-in for the WXLikeVideoRecorder module (not served by any registry): camera access. A
 * camera is a device that this build has not got.
 */
package sz.itguy.wxlikevideo.camera;

import android.hardware.Camera;

/**
 * Finds and opens the camera; there is none here.
 */
public class CameraHelper {

    public static int getDefaultCameraID() {
        return 0;
    }

    /** No camera: null, which callers take as "could not open". */
    public static Camera getCameraInstance(int cameraId) {
        return null;
    }
}
