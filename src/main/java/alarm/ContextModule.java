/*
 * Supplies the Context held by a ContextHolder, and fails with NullPointerException instead of
 * returning null.
 */
package alarm;

import android.content.Context;

import context.ContextHolder;

import java.util.Objects;

public final class ContextModule {

   public static Context provideContext(ContextHolder holder) {
      Context context = holder.context;
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
      return context;
   }
}
