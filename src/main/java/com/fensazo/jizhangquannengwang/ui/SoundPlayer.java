/*
 * Plays the app's sound effects through one shared SoundPool. The first getInstance call creates
 * the player, loads every listed raw resource, and records the SoundPool ID for each resource ID.
 * Later playback looks sounds up by resource ID. Every play path checks the sound switch in
 * SettingsStore first, so nothing plays while the switch is off.
 */
package com.fensazo.jizhangquannengwang.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sm.jz.cy.R;

import java.util.HashMap;

/**
 * 音频播放帮助类
 * 单例使用 DCL (Double-Check Locking)
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundMap;
    private Context context;

    private int[]soundIds={
            R.raw.buling, R.raw.jbdl, R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3, R.raw.num4, R.raw.num5,
            R.raw.num6, R.raw.num7, R.raw.num8, R.raw.num9, R.raw.point, R.raw.add, R.raw.minus, R.raw.multiply,
            R.raw.divide, R.raw.delete
    };

    private SoundPlayer(Context context) {
        // Keeps the context from the first getInstance call for the life of the singleton.
        // Contexts passed in later calls are ignored.
        this.context = context;
        // At most three streams can play at once.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundMap = new HashMap<>();
        loadSounds();
    }

    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载所有音频，以资源ID为键保存 SoundPool 返回的声音ID
     */
    private void loadSounds() {

        soundMap.clear();
        for (int i = 0; i < soundIds.length; i++) {
            // The key is the raw resource ID, and the value is the ID that SoundPool.load returns,
            // which play requires.
            soundMap.put(soundIds[i], soundPool.load(context, soundIds[i], 1));
        }
    }

    /**
     * 播放指定音频
     * @param soundResId 音频资源ID
     */
    public void playSound(int soundResId) {
        if (!SettingsStore.getInstance().isSoundSwitch()) {
            return;
        }

        // For an ID not in soundIds, the lookup returns null and unboxing it throws; the catch
        // logs the error instead of crashing. The play arguments are full left and right volume,
        // priority 0, no looping and normal rate.
        try {
            // 播放 - 在 SoundPool 中使用 soundResId 作为 key
            soundPool.play(soundMap.get(soundResId), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.getMessage();

            Logger.log(e.toString() + "");

        }
    }

    /**
     * 播放 buling 音效
     */
    public void playBulingSound() {
        if (!SettingsStore.getInstance().isSoundSwitch()) {
            return;
        }


        // Checks for null directly, so an unloaded sound is simply skipped without reaching any
        // exception handling.
        Integer bulingId = soundMap.get(R.raw.buling);
        if (bulingId != null) {
            soundPool.play(bulingId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * 播放 buling 音效
     */
    public void play() {
        playBulingSound();
    }

    /**
     * 播放指定音频
     */
    public void play(int soundResId) {
        playSound(soundResId);
    }

    /**
     * 停止正在播放的音频
     */
    public void stop() {
        // autoPause pauses every active stream in the pool, not just one sound.
        soundPool.autoPause();
    }
}
