/*
 * When playback finishes, stops the player if it is still playing, resets and releases it, then
 * clears the owner's field so a released player is not reused.
 */
package alarm;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
   public final AlarmSoundPlayer owner;

   @Override
   public final void onCompletion(MediaPlayer mp) {
      AlarmSoundPlayer soundPlayer = this.owner;
      if (mp.isPlaying()) {
         mp.stop();
      }

      mp.reset();
      mp.release();
      soundPlayer.mediaPlayer = null;
   }

   public CompletionListener(AlarmSoundPlayer owner) {
      this.owner = owner;
   }
}
