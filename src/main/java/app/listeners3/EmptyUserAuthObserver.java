/*
 * Observer whose every callback does nothing. a only casts its value to UserAuthInfo, so a value
 * of any other type throws ClassCastException.
 */
package app.listeners3;

import com.quareto.data.model.auth.UserAuthInfo;

import org.jetbrains.annotations.NotNull;

public final class EmptyUserAuthObserver implements nq.j_2 {
   @Override
   public final void a(Object value) {
      UserAuthInfo auth = (UserAuthInfo)value;
   }

   @Override
   public final void b(@NotNull oq.b_2 disposable) {
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(@NotNull Throwable throwable) {
   }
}
