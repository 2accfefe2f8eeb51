/*
 * Injects an InviteActivity's members once its context becomes available, using the component that
 * the owning activity builds on demand.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brarevo.zallevan.team.invite.InviteActivity;

public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final GeneratedComponentActivity owner;

    public ContextAvailableCallback(GeneratedComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GeneratedComponentActivity activity = owner;
        // The flag is set before injecting, so a later context-available callback on the same
        // activity skips injection.
        if (!activity.injected) {
            activity.injected = true;
            InviteActivity_GeneratedInjector injector =
                    (InviteActivity_GeneratedInjector) activity.generatedComponent();
            // The owner must be an InviteActivity, otherwise this cast throws ClassCastException.
            InviteActivity inviteActivity = (InviteActivity) activity;
            injector.injectInviteActivity(inviteActivity);
        }
    }
}
