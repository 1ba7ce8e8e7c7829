/*
 * Records a video while the user holds a button, tracks elapsed time on two progress bars, and
 * returns the file path to the caller. onCreate opens the default camera, finishing if that fails,
 * and wires a WXLikeVideoRecorder at 320x240 to the preview. A press starts a Timer ticking every
 * 50 ms and starts recording. Lifting the finger, a touch cancel, or the 200th tick (posted
 * through the handler) calls stopRecord, which keeps or deletes the file. Dragging more than 100
 * pixels upward marks the take as cancelled. Pausing stops recording, releases the camera and
 * finishes.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velvotix.app.business.R;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import sz.itguy.utils.FileUtil;
import sz.itguy.wxlikevideo.camera.CameraHelper;
import sz.itguy.wxlikevideo.recorder.WXLikeVideoRecorder;
import sz.itguy.wxlikevideo.views.CameraPreviewView;

public class NewRecordVideoActivity extends Activity implements View.OnTouchListener{
    private static final String TAG = "NewRecordVideoActivity";
    private static final int OUTPUT_WIDTH = 320;
    private static final int OUTPUT_HEIGHT = 240;

    private static final float RATIO = (float) OUTPUT_WIDTH / (float) OUTPUT_HEIGHT;

    public static final String KEY_FILE_PATH = "file_path";

    private Camera mCamera;
    private WXLikeVideoRecorder mRecorder;

    /**
     * An upward drag during recording sets this. stopRecord then deletes even a long enough file
     * instead of returning it, and skips the "too short" toast.
     */
    private boolean isCancelRecord = false;
    /**
     * The offset is negative because the finger must move up, where getY shrinks. For example, a
     * press at y=500 moved to y=390 gives -110, which is below -100, so the take is cancelled.
     */
    private static final int CANCEL_RECORD_OFFSET = -100;
    private float mDownX;
    private float mDownY;

    private Timer timer; // 计时器
    /**
     * Counts 50 ms ticks since the last press, so 200 ticks make 10 seconds.
     */
    private int timeCount; // 时间计数

    private static final int INIT_RECODE_TIME = 3;
    /**
     * This sets the button animation length in btnAnimation. The recording itself stops on the
     * 200-tick count in startRecord, which also comes to 10 seconds.
     */
    private static final int recordMaxTime = 10;//录制时间
    private static final int RECORD_MIN_TIME = recordMaxTime-1;

    private ProgressBar progressBar_left, progressBar_right;
    /**
     * The TimerTask runs on the Timer's own thread. The timer sends what == 1 here so that
     * stopRecord runs on the thread that built this handler, the one that created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                stopRecord();
            }
        }
    };
    private TextView buttonStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int cameraId = CameraHelper.getDefaultCameraID();
        mCamera = CameraHelper.getCameraInstance(cameraId);
        // With no camera, the activity finishes without a layout, leaving mRecorder and every view
        // null; the null check in onPause covers that path.
        if (null == mCamera) {
            Toast.makeText(this, "打开相机失败！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mRecorder = new WXLikeVideoRecorder(this, "/com.velvotix.app.customer/Media");
            mRecorder.setOutputSize(OUTPUT_WIDTH, OUTPUT_HEIGHT);

            setContentView(R.layout.activity_new_recorder);
            CameraPreviewView preview = (CameraPreviewView) findViewById(R.id.camera_preview);
            preview.setCamera(mCamera, cameraId);
            mRecorder.setCameraPreviewView(preview);

            progressBar_left = (ProgressBar) findViewById(R.id.progressBar_left);
            progressBar_right = (ProgressBar) findViewById(R.id.progressBar_right);

            // Both bars span 200 ticks. On each tick the left bar is set to the count and the
            // right bar to 200 minus the count: tick 50 gives 50 and 150.
            progressBar_left.setMax(200);
            progressBar_right.setMax(200);
            progressBar_left.setProgress(200);
            progressBar_right.setProgress(0);
            buttonStart = (TextView) findViewById(R.id.button_start);
            buttonStart.setOnTouchListener(this);

            ((TextView) findViewById(R.id.filePathTextView)).setText("请在/com.velvotix.app.customer/Media查看录制的视频文件");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (null != mRecorder) {
            // This is read before stopRecording changes the recorder's state, so a take cut off by
            // the pause is deleted rather than kept.
            boolean isRecording = mRecorder.isRecording();
            mRecorder.stopRecording();
            if (isRecording) {
                FileUtil.deleteFile(mRecorder.getFilePath());
            }
        }

        releaseCamera();
        // Because the activity finishes on every pause, it never resumes with a released camera.
        finish();
    }

    private void releaseCamera() {
        if (null != mCamera) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Clearing the reference makes a second call do nothing.
            mCamera = null;
        }
    }

    private void startRecord() {
        // Each press restarts the count at zero with a new Timer; stopRecord cancels the one in
        // use.
        timeCount = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCount++;

                progressBar_left.setProgress(timeCount);
                progressBar_right.setProgress(200 - timeCount);
                Log.e(TAG, "-----> timeCount = " + timeCount);
                // Only the tick where the count reaches exactly 200 (200 × 50 ms = 10 s) sends the
                // stop message.
                if (timeCount == 200) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }, 0, 50);
        if (mRecorder.isRecording()) {
            Toast.makeText(this, "正在录制中…", Toast.LENGTH_SHORT).show();
            return;
        }

        // If the SD card check fails or startRecording returns false, only a toast is shown; the
        // timer keeps counting until the finger lifts.
        if (prepareVideoRecorder() ) {
            if (!mRecorder.startRecording()) {
                Toast.makeText(this, "录制失败…", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false with a toast when FileUtil reports no mounted SD card, and true otherwise.
     */
    private boolean prepareVideoRecorder() {
        if (!FileUtil.isSDCardMounted()) {
            Toast.makeText(this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Stops the recorder and timer, then sorts the take by tick count. At 180 or more, the file is
     * returned unless cancelled; below that, it is deleted.
     */
    private void stopRecord() {
        mRecorder.stopRecording();
        if (null != timer) timer.cancel();
        // 计数每50毫秒加一，180 即 9 秒
        if(timeCount>=180) {

            String videoPath = mRecorder.getFilePath();

            if (null != videoPath) {
                // A cancelled long take is deleted but the activity stays open for another try.
                if (isCancelRecord) {
                    // 取消录制，删除文件
                    FileUtil.deleteFile(videoPath);
                } else {
                    // The path goes back on the launching Intent under KEY_FILE_PATH with
                    // RESULT_OK, and the screen closes.
                    setResult(RESULT_OK, getIntent().putExtra(KEY_FILE_PATH, videoPath));
                    finish();
                }
            }
        } else {
            String videoPath = mRecorder.getFilePath();
            if (null != videoPath) {
                // 录制时间过短，删除文件
                FileUtil.deleteFile(videoPath);
                // A cancelled take is dropped without the "too short" toast.
                if (!isCancelRecord) {
                    Toast.makeText(this, "录制时间过短", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Holds the activity weakly, so a pending run does not keep it alive. When run, it deletes the
     * file of a cancelled take or toasts the path. It does nothing once the activity is gone or
     * the recorder reports a null or empty path.
     */
    public static class StopRecordCallbackRunnable implements Runnable {
        private WeakReference<NewRecordVideoActivity> mNewRecordVideoActivityWeakReference;

        public StopRecordCallbackRunnable(NewRecordVideoActivity activity) {
            mNewRecordVideoActivityWeakReference = new WeakReference<NewRecordVideoActivity>(activity);
        }

        @Override
        public void run() {
            NewRecordVideoActivity activity = mNewRecordVideoActivityWeakReference.get();
            if (null != activity) {
                String videoPath = activity.mRecorder.getFilePath();
                if (!TextUtils.isEmpty(videoPath)) {

                    if (activity.isCancelRecord) {
                        // 取消录制，删除文件
                        FileUtil.deleteFile(videoPath);
                    } else {
                        Toast.makeText(activity, "Video file path: " + videoPath, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Also holds the activity weakly. When run, it deletes whatever file the recorder reports and
     * toasts the failure, skipping both when the activity is gone or the path is null or empty.
     */
    public static class StartRecordFailCallbackRunnable implements Runnable {
        private WeakReference<NewRecordVideoActivity> mNewRecordVideoActivityWeakReference;
        public StartRecordFailCallbackRunnable(NewRecordVideoActivity activity) {
            mNewRecordVideoActivityWeakReference = new WeakReference<NewRecordVideoActivity>(activity);
        }

        @Override
        public void run() {
            NewRecordVideoActivity activity = mNewRecordVideoActivityWeakReference.get();
            if (null != activity) {
                String videoPath = activity.mRecorder.getFilePath();
                if (!TextUtils.isEmpty(videoPath)) {
                    // 删除录制失败的文件
                    FileUtil.deleteFile(videoPath);
                    Toast.makeText(activity, "Start record failed.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Each press clears the cancel flag before the new take starts.
                isCancelRecord = false;
                mDownX = event.getX();
                mDownY = event.getY();
                btnAnimation();
                startRecord();

                break;
            case MotionEvent.ACTION_UP:
                stopRecord();
                break;
            case MotionEvent.ACTION_MOVE:

                if (mRecorder.isRecording()) {
                    float y = event.getY();
                    // Moving back within 100 pixels of the press clears the flag again, so the
                    // finger's position when it lifts decides. The toast shows only when the flag
                    // first turns on.
                    if (y - mDownY < CANCEL_RECORD_OFFSET) {
                        // 取消录制，提示
                        if (!isCancelRecord) {
                            isCancelRecord = true;
                            Toast.makeText(this, "cancel record", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        isCancelRecord = false;
                    }
                } else {
                    return false;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                break;
        }

        return true;
    }

    /**
     * 录像按钮动画
     */
    private void btnAnimation() {
        // Both scales run 1.5 → 1.2 → 1 over recordMaxTime × 1000 = 10 000 ms, so the button eases
        // back over the full recording length.
        ObjectAnimator animator = ObjectAnimator.ofFloat(buttonStart, "scaleY", 1.5f, 1.2f, 1f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(buttonStart, "scaleX", 1.5f, 1.2f, 1f);
        animator.setDuration(recordMaxTime*1000);
        animatorX.setDuration(recordMaxTime*1000);
        animator.start();
        animatorX.start();
    }
}
