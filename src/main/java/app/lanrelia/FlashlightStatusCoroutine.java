/*
 * A suspend lambda for launch: the coroutine machinery calls invoke or create to get a fresh copy
 * bound to its completion, and invokeSuspend then runs the body. The body has no suspension
 * points, so it finishes in one step and returns Unit. The view model refresh runs on the
 * dispatcher of the scope it is launched in.
 */
package app.lanrelia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;

/**
 * Launched after a torch tap: refreshes the torch state in the view model.
 */
public final class FlashlightStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FastSettingsActivity activity;
   public final LanreLiaViewModel viewModel;

   public FlashlightStatusCoroutine(FastSettingsActivity activity, LanreLiaViewModel viewModel, Continuation<?> completion) {
      // Arity 2 matches Function2: the scope and the continuation passed to invoke.
      super(2, (Continuation) completion);
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Each invoke builds a new instance through create and runs its body with Unit as the
      // result, so this object can be launched more than once.
      return ((FlashlightStatusCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy keeps the same activity and view model and takes the new completion; the value
      // argument is not used.
      return (Continuation<Unit>) (Continuation) new FlashlightStatusCoroutine(activity, viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      viewModel.updateFlashlightStatus(activity);
      return Unit.INSTANCE;
   }
}
