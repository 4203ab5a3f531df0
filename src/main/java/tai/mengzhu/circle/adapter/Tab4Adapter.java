/*
 * Lists word entries with title, yinbiao and describe text and a button that plays the entry's
 * audio path. Each play releases the held MediaPlayer and builds a new one. The mediaPlayer field
 * is shared by playAudio, releasePlayer and the player's own listeners, and is set to null after
 * each release.
 */
package tai.mengzhu.circle.adapter;

import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tha.yy.fanyi.R;

import tai.mengzhu.circle.entity.WordModel;

public class Tab4Adapter extends BaseQuickAdapter<WordModel, BaseViewHolder> {
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public Tab4Adapter(int layoutResId) {
        super(layoutResId);
    }

    private void onPlayClicked(WordModel item, View view) {
        playAudio(item.audio);
    }

    /**
     * Starting playback is left to the prepared listener. The player releases itself on completion
     * or when any step throws, so a finished or failed player is not kept in the field.
     */
    private void playAudio(String audioPath) {
        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            // 设置音频源路径
            mediaPlayer.setDataSource(audioPath);

            // 设置 MediaPlayer 准备完成监听器
            mediaPlayer.setOnPreparedListener(mp -> mp.start());

            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(mp -> {
                // 音频播放完成
                releasePlayer();
            });
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    private void releasePlayer() {
        // After a completion or failure the field is already null, so the next play goes straight
        // to building a new player.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop(); // 停止播放
        mediaPlayer.reset(); // 重置 MediaPlayer
        mediaPlayer.release(); // 释放资源
        mediaPlayer = null;
    }

    @Override
    protected void h(@NonNull BaseViewHolder helper, WordModel item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.yinbiao, item.yinbiao);
        helper.setText(R.id.describe, item.describe);
        helper.getView(R.id.play_audio).setOnClickListener(view -> onPlayClicked(item, view));
    }
}
