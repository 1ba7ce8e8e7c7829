/*
 * Shows a board of fishing sessions. Each row has the angler's avatar and name, the pond, the
 * start time and a live remaining or overtime figure. Every row is computed from one shared clock:
 * sysCurrTime, taken when data is loaded, plus currTime, which the handler raises by 15 seconds on
 * each tick before redrawing. addOrReplaceData resets both values. updateTextView turns a signed
 * millisecond span into hours and minutes, showing overtime in orange. The private SoundPool is
 * created lazily on first use.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * ========看板=========
 */
public class LookBoardAdapter extends AbstractAdapter<FishingInfo> {


    /**
     * Tick period in milliseconds; handleMessage adds a literal 15000 to currTime, so the two
     * values must change together.
     */
    private static final int DF_DELAY_TIME = 15000;// 刷新间隔
    private static final String TAG = "LookBoardAdapter";
    private MediaPlayer player;
    /**
     * Milliseconds added to sysCurrTime since the last load, stepping by 15000 per tick; the board
     * clock for every row is sysCurrTime + currTime.
     */
    private long currTime = 0; // 滚动时间
    private boolean isLoadSuccuss = false; // 音频 加载是否成功
    private int oldLoadId = -1;
    private SoundPool mSoundPool;

    private long sysCurrTime = System.currentTimeMillis();

    public LookBoardAdapter(Context mContext) {
        super(mContext);
        // Starts the refresh loop as soon as the adapter exists; the handler re-posts itself, so
        // it keeps running while a list holds the adapter.
        mHandler.sendEmptyMessageDelayed(0, DF_DELAY_TIME);
    }

    @Override
    public void addOrReplaceData(List<FishingInfo> data, SearchTypeEnum searchType) {
        // Resetting both values restarts the countdowns from real time for the new data, instead
        // of carrying over ticks counted against the old baseline.
        currTime = 0;
        sysCurrTime = System.currentTimeMillis();
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.look_board_item2, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.userName = (TextView) convertView.findViewById(R.id.userName);
            viewHolder.poolName = (TextView) convertView.findViewById(R.id.poolName);
            viewHolder.start_time = (TextView) convertView.findViewById(R.id.start_time);
            viewHolder.last_time = (TextView) convertView.findViewById(R.id.last_time);
            viewHolder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FishingInfo fishingInfo = datalist.get(position);

        if(fishingInfo.getPortriat()!=null){
            String mUrl = "http://avatar.cdn.example/" + fishingInfo.getPortriat();
            PhotoLoaderUtil.displayRoundImage(
                    mContext,
                    viewHolder.imgHead,
                    mUrl,
                    mContext.getResources().getDrawable(R.drawable.img_user_df));
        }else{
            viewHolder.imgHead.setImageResource(R.drawable.img_user_df);
        }

        viewHolder.userName.setText(fishingInfo.getUsername());
        viewHolder.poolName.setText(fishingInfo.getPondName());
        String start = null;
        // Begin is treated as epoch milliseconds and shown as HH:mm:ss in the device's default
        // time zone; a new formatter is built for each row.
        Date start1 = new Date(fishingInfo.getBegin());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        start = simpleDateFormat.format(start1);
        // 总共的 时间维度 毫秒数
        long durTime = fishingInfo.getEnd() - fishingInfo.getBegin();
        viewHolder.start_time.setText("开钓时间：" + start);

        // 未到达开始时间
        if (sysCurrTime + currTime < fishingInfo.getBegin()) {
            // Not started yet: the board clock is before begin, so the full planned length, end −
            // begin, is shown as remaining.
            updateTextView(durTime, viewHolder);
        } else if (sysCurrTime >= fishingInfo.getEnd()) {  // 超时
            // Already over at load time: the span is the overtime at load plus the ticks since,
            // passed as a negative value. For example, 2 minutes over and 4 ticks give −180000 ms,
            // which shows as 3 minutes of overtime.
            long overTime =  sysCurrTime - fishingInfo.getEnd();
            updateTextView(-(currTime + overTime), viewHolder);
        } else {  // 垂钓中
            // In progress: the remaining time at load minus the ticks since; once the ticks pass
            // it, the value turns negative and shows as overtime. With end 30 minutes after load
            // and 4 ticks, 1800000 − 60000 = 1740000 ms reads 29 minutes remaining.
            long dur = fishingInfo.getEnd() - sysCurrTime;
            updateTextView(dur - currTime, viewHolder);
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView userName;
        TextView poolName;
        TextView start_time;
        TextView last_time;
        ImageView imgHead;
    }

    // 倒数 处理
    public void updateTextView(long times_remain, ViewHolder holder) {
        LogUtil.e(TAG, "-----> 时间： = " + times_remain);
        // A negative span means overtime: the sign is kept in flag, and only the magnitude is
        // formatted.
        boolean flag = false;
        if (times_remain < 0) {
            // 超时了
            flag = true;
            times_remain = -times_remain;
        }

        long time_second = 0;
        String str_second = null;
        // Seconds are split out and padded but only logged; the text shows hours and minutes. For
        // 3725000 ms: 3725 s gives seconds 05, then (3725 − 5) / 60 = 62, 62 % 60 = 2 minutes and
        // (62 − 2) / 60 = 1 hour, so the text reads "1小时2分钟".
        time_second = times_remain / 1000 % 60;
        if (time_second < 10) {
            str_second = "0" + time_second;
        } else {
            str_second = "" + time_second;
        }
        LogUtil.e(TAG, "-----> 剩余秒： = " + str_second);

        long time_temp = (times_remain / 1000 - time_second) / 60;

        long time_minute = time_temp % 60;
        String str_minute = "" + time_minute;

        time_temp = (time_temp - time_minute) / 60;

        long time_hour = time_temp;
        String str_hour = "" + time_hour;

        String res = "";
        // Zero hours and zero minutes are left out, so a span under one minute leaves res empty
        // and the label shows only its prefix.
        if (!StringUtil.isNull(str_hour) && !"0".equals(str_hour)) {
            res = res + str_hour + "小时";
        }

        if (!StringUtil.isNull(str_minute) && !"0".equals(str_minute)) {
            res = res + str_minute + "分钟";
        }
        LogUtil.e(TAG, "-----> 剩余分钟： = " + str_minute);

        if (flag) {

            res = "超时：" + res;
            holder.last_time.setText(res);
            holder.last_time.setTextColor(mContext.getResources().getColor(R.color.orange_f7b400));
        } else {
            holder.last_time.setText("剩余时间：" + res);
            holder.last_time.setTextColor(mContext.getResources().getColor(R.color.black_7d7d7d));


        }

    }

    /**
     * Vibrates the device for 2000 ms through the vibrator system service.
     */
    private void vibrate() {
        // 设定震动
        Vibrator vibrator = (Vibrator) mContext
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);
    }

    /**
     * Loads the clock-tip sound and plays it from the load callback, because SoundPool can play a
     * sample only after its load completes. Play uses full volume on both channels, priority 0, no
     * loop and normal rate. The listener is set again on each call, replacing the earlier one.
     */
    private void playOverTimeVoice() {
        getSoundPool().load(mContext, R.raw.c_clocktip, 1);

        getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                LogUtil.e("LookBoardAdapter", "-----> sampleId = " + sampleId);
                if (oldLoadId != -1) {
                    soundPool.stop(oldLoadId);
                }
                soundPool.play(sampleId, 1, 1, 0, 0, 1);
                oldLoadId = sampleId;
            }
        });


    }

    /**
     * Bound to the Looper of the thread that creates the adapter, which must have one; ticks and
     * redraws run on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 每 15 秒 刷新一次
            currTime = currTime + 15000;
            notifyDataSetChanged();
            // Re-posting keeps the 15-second cycle until the list lets go of the adapter.
            mHandler.sendEmptyMessageDelayed(0, DF_DELAY_TIME);
        }
    };

    /**
     * The list lets go of the adapter when its screen is closed (its view leaves the window), and
     * the refresh cycle stops with it, so the screen is not held and refreshed after it is gone.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        mHandler.removeMessages(0);
    }

    /** A list that takes the adapter again, as when its view comes back, restarts the cycle. */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // The check keeps a later list registration from queuing a second timer alongside the one
        // posted by the constructor, which would double the tick rate.
        if (!mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, DF_DELAY_TIME);
        }
    }

    /**
     * Creates the pool on first use: from API 21 through the builder, with notification usage and
     * up to six streams; below that through the older constructor, on the alarm stream with five
     * streams.
     */
    private SoundPool getSoundPool() {
        if (mSoundPool == null) {
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mSoundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(6).build();
            } else {
                mSoundPool = new SoundPool(5, AudioManager.STREAM_ALARM, 5);
            }
        }
        return mSoundPool;
    }
}
