/*
 * Stand-in for the WXLikeVideoRecorder module (not served by any registry): the camera preview.
 * A camera is a device this build has not got, so nothing is drawn.
 */
package sz.itguy.wxlikevideo.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that shows what the camera sees.
 */
public class CameraPreviewView extends View {

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(Camera camera, int cameraId) {
    }
}
