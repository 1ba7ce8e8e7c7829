/*
 * Stand-in for the WXLikeVideoRecorder module (not served by any registry): the video recorder.
 * Recording needs a camera and an encoder, a device this build has not got.
 */
package sz.itguy.wxlikevideo.recorder;

import android.content.Context;

import sz.itguy.wxlikevideo.views.CameraPreviewView;

/**
 * Records video into a folder; here it never starts and makes no file.
 */
public class WXLikeVideoRecorder {

    public WXLikeVideoRecorder(Context context, String folder) {
    }

    public void setOutputSize(int width, int height) {
    }

    public void setCameraPreviewView(CameraPreviewView view) {
    }

    public boolean isRecording() {
        return false;
    }

    /** No camera or encoder: false, recording did not start. */
    public boolean startRecording() {
        return false;
    }

    public void stopRecording() {
    }

    /** No recording was made: null. */
    public String getFilePath() {
        return null;
    }
}
