/*
 * Returns whether the fragment context fix is disabled, read from the Boolean set bound on the
 * context's entry point: no bound value gives true, one value is returned as is, and more than one
 * must fail the state check.
 */
package fragment;

import android.content.Context;

import util.NavControllerHelper;

import java.util.Set;

public final class FragmentContextFix {
   public static final boolean isDisabled(Context context) {
      Set applicationFlags = ((Flags)NavControllerHelper.getEntryPoint(context, Flags.class)).values();
      boolean maxOneFlag = applicationFlags.size() <= 1;
      NavControllerHelper.checkState(maxOneFlag, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
      // No bound flag means the default value applies.
      return applicationFlags.isEmpty() ? true : ((Boolean)applicationFlags.iterator().next()).booleanValue();
   }

   public interface Flags {
      Set<Boolean> values();
   }
}
