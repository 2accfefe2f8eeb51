/*
 * Base activity that registers the injection callback in its constructor and lazily builds one
 * component manager per instance. The callback calls generatedComponent(), so the manager is
 * created on the first context callback or on the first direct request, whichever comes first. The
 * default ViewModel factory is replaced by one from ViewModelFactories.
 */
package app.activity;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import component.ComponentSupplier;
import component.ActivityComponentManager;
import viewmodel.ViewModelFactories;

public abstract class GeneratedComponentActivity extends BaseActivity implements ComponentSupplier {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to threads
     * that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by ContextAvailableCallback to keep member injection from running twice.
     */
    public boolean injected = false;

    public GeneratedComponentActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so racing threads create only one
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the superclass factory to ViewModelFactories, whose result is
        // used instead.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
