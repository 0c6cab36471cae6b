package ui.notification;

import b.p.a0;
import b.p.s;

import f.i.a.p;
import f.i.b.j;

import g.a.w0;

import app.model.item.Notification;

import java.util.List;
import java.util.Objects;

/**
 * Shares the repository's single notification holder, so every instance observes the same list.
 */
public final class NotificationViewModel extends a0 {

    public final NotificationRepository repository;
    public final s<List<Notification>> notificationsLiveData;

    public NotificationViewModel(NotificationRepository notificationRepo){
        super();
        j.d(notificationRepo, "notificationRepo");
        this.repository = notificationRepo;
        NotificationRepository repository = NotificationRepository.instance;
        notificationsLiveData = NotificationRepository.notificationsLiveData;

    }

    /**
     * The position must still be a valid index when the task runs, because the list can change
     * between the call and the run.
     */
    public final w0 remove(final int position) {
        // Coroutine that removes the notification at the position and publishes the list
        @f.g.j.a.e_2(c = "hedgehog.tech.ilauncher.ui.notification.NotificationViewModel$remove$1", f = "NotificationViewModel.kt", l = {}, m = "invokeSuspend")
        final class RemoveTask extends f.g.j.a.i implements p {
            RemoveTask(f.g.d_2<?> completion) {
                super(2, (f.g.d_2) completion);
            }

            @Override
            public Object b(Object scope, Object completion) {
                return ((RemoveTask) c(scope, (f.g.d_2<?>) completion)).f(f.e_2.a);
            }

            @Override
            public final Object f(Object result) {
                c.b.a.e.a.h0(result);
                NotificationRepository repository = NotificationViewModel.this.repository;
                Objects.requireNonNull(repository);
                NotificationRepository.notifications.remove(position);
                // Republishes the same list object after changing it in place.
                NotificationRepository.notificationsLiveData.k(NotificationRepository.notifications);
                return f.e_2.a;
            }

            @Override
            public final f.g.d_2<f.e_2> c(Object value, f.g.d_2<?> completion) {
                return (f.g.d_2<f.e_2>) (f.g.d_2) new RemoveTask(completion);
            }
        }
        return c.b.a.e.a.M(b.j.b.f_2.H(this), null, null, new RemoveTask(null), 3, null);
    }
}
