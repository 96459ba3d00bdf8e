/*
 * Stores the app settings in SharedPreferences under four keys and rebuilds a SettingEntity from
 * them.
 */
package settings.storage;

import android.content.SharedPreferences;

import setting.SettingRepository;

import kotlin.jvm.internal.Intrinsics;

import setting.SettingEntity;

import kotlin.Pair;

public final class SettingsStore implements SettingRepository {
   public SharedPreferences preferences;

   public SettingsStore(SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      this.preferences = sharedPreferences;
   }

   @Override
   public SettingEntity load() {
      // Missing keys fall back to night mode off, vibration off and both volumes at 1.0, so an
      // empty store loads as that default entity.
      return new SettingEntity(this.preferences.getBoolean("NIGHT_MODE", false), this.preferences.getBoolean("ENABLE_VIBRATION", false), new Pair(this.preferences.getFloat("VOLUME_LEFT", 1.0F), this.preferences.getFloat("VOLUME_RIGHT", 1.0F)));
   }

   @Override
   public SettingEntity save(SettingEntity settingEntity) {
      Intrinsics.checkNotNullParameter(settingEntity, "settingEntity");
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putBoolean("NIGHT_MODE", settingEntity.nightMode);
      editor.putBoolean("ENABLE_VIBRATION", settingEntity.vibrationEnabled);
      // Pair elements are unboxed, so a null volume element throws here.
      editor.putFloat("VOLUME_LEFT", settingEntity.volume.getFirst().floatValue());
      editor.putFloat("VOLUME_RIGHT", settingEntity.volume.getSecond().floatValue());
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // later load sees the new values; the input entity is returned unchanged.
      editor.apply();
      return settingEntity;
   }
}
