/*
 * View model over the notification list. It exposes the repository's shared static live data and
 * removes rows through a coroutine. remove starts a task on the view model scope that deletes the
 * entry at one index from both the notification list and the package-name list, then publishes the
 * list again, so observers of notificationsLiveData see the change.
 */
package ui.notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.model.item.Notification;

import java.util.List;
import java.util.Objects;

public final class NotificationViewModel extends ViewModel {

    public final NotificationRepository repository;
    public final MutableLiveData<List<Notification>> notificationsLiveData;

    public NotificationViewModel(NotificationRepository notificationRepo){
        super();
        Intrinsics.checkNotNullParameter(notificationRepo, "notificationRepo");
        this.repository = notificationRepo;
        // This is the same object as the repository's static field, so updates published by
        // addNotification or by remove reach observers of this view model.
        notificationsLiveData = NotificationRepository.notificationsLiveData;

    }

    public final Job remove(final int position) {
        // Coroutine that removes the notification at the position and publishes the list
        @DebugMetadata(c = "hedgehog.tech.ilauncher.ui.notification.NotificationViewModel$remove$1", f = "NotificationViewModel.kt", l = {}, m = "invokeSuspend")
        final class RemoveTask extends SuspendLambda implements Function2<Object, Object, Object> {
            RemoveTask(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                // create builds a fresh task for this start, and invokeSuspend then runs the
                // removal at once because the body never suspends.
                return ((RemoveTask) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                NotificationRepository repository = NotificationViewModel.this.repository;
                Objects.requireNonNull(repository);
                // Both lists are indexed alike, so removing the same position from each keeps
                // every notification paired with its package name. A position outside the list
                // throws IndexOutOfBoundsException inside the coroutine.
                NotificationRepository.notifications.remove(position);
                NotificationRepository.packageNames.remove(position);
                // setValue must run on the main thread, and the view model scope dispatches there.
                NotificationRepository.notificationsLiveData.setValue(NotificationRepository.notifications);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RemoveTask(completion);
            }
        }
        // The task belongs to the view model scope, so it is cancelled if the view model is
        // cleared before it runs.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveTask(null));
    }
}
