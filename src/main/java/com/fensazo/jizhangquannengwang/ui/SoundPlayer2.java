/*
 * Loads a fixed set of calculator key sounds into one SoundPool when an instance is built, and
 * keeps a map from raw resource id to the pool's sound id that play looks up. Use create first,
 * then play or playSound as often as needed, and release once when done; the pool is not to be
 * used after release.
 */
package com.fensazo.jizhangquannengwang.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sm.jz.cy.R;

import java.util.HashMap;

/**
 * 计算器按键音：每个界面一个实例，创建时加载全部按键音（耗时，应在后台线程调用 create）
 */
public class SoundPlayer2 {
    /**
     * At most three sounds play at once; starting a fourth stops one of the running streams.
     */
    private final SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    private final HashMap<Integer, Integer> soundMap = new HashMap<>();

    private SoundPlayer2(Context context) {
        int[] soundIds = {R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3, R.raw.num4, R.raw.num5, R.raw.num6,
                R.raw.num7, R.raw.num8, R.raw.num9, R.raw.point, R.raw.add, R.raw.minus, R.raw.multiply,
                R.raw.divide, R.raw.equal, R.raw.delete, R.raw.clear};
        for (int id : soundIds) {
            // load returns a pool sound id at once while the sample decodes asynchronously, so a
            // play soon after create may be silent.
            soundMap.put(id, soundPool.load(context.getApplicationContext(), id, 1));
        }
    }

    public static SoundPlayer2 create(Context context) {
        return new SoundPlayer2(context);
    }

    /**
     * 播放指定音频（调用方已判断声音开关）
     * @param soundResId 音频资源ID
     */
    public void play(int soundResId) {
        Integer soundId = soundMap.get(soundResId);
        // Null means the resource id is not one of the ids loaded in the constructor.
        if (soundId == null) {
            Logger.log("未加载的音频: " + soundResId);
            return;
        }
        // Full volume on both channels, priority 0, no loop, normal rate.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * 释放已加载的音频（界面销毁时调用）
     */
    public void release() {
        soundPool.release();
    }

    /**
     * 声音开启时播放指定音频
     */
    public void playSound(int soundResId, boolean enabled) {
        if (enabled) {
            play(soundResId);
        }
    }
}
