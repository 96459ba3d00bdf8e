/*
 * Plays a bundled sound resource through a new MediaPlayer at the requested left and right volume.
 * The player is kept in a field that CompletionListener releases and clears when playback ends.
 */
package alarm;

import android.content.Context;
import android.media.MediaPlayer;

import com.welrara.oras.R;

import alarm.AlarmSoundInteractor;

public final class AlarmSoundPlayer implements AlarmSoundInteractor {
   public MediaPlayer mediaPlayer;
   public Context context;

   @Override
   public void play(AlarmSoundInteractor.VolumeConfig volumeConfig) {
      MediaPlayer created = MediaPlayer.create(this.context, R.raw.cuckoo_sound_1);
      this.mediaPlayer = created;
      // MediaPlayer.create returns null when the resource cannot be prepared, so each later step
      // checks for null and play then does nothing.
      if (created != null) {
         created.setVolume(volumeConfig.left, volumeConfig.right);
      }

      MediaPlayer mp = this.mediaPlayer;
      if (mp != null) {
         mp.start();
      }

      mp = this.mediaPlayer;
      if (mp != null) {
         mp.setOnCompletionListener(new CompletionListener(this));
      }

   }

   public AlarmSoundPlayer(Context context) {
      this.context = context;
   }
}
