/*
 * Completion listener shared by two config paths and chosen by kind. Kind 0 reloads ConfigManager
 * only when the startup fetch-and-activate task succeeded and reports failure otherwise. Every
 * other kind reloads when activation completes, whether or not it succeeded.
 */
package app.startup;

import androidx.recyclerview.widget.n0_2;

import app.config.ConfigManager;
import com.code.app.MainApplication;
import fr.ErrorReporter;
import xe.OnCompleteListener;
import xe.Task;
import kotlin.jvm.internal.Intrinsics;

public final class StartupTaskListener implements OnCompleteListener {
    // 0: result of the startup fetch-and-activate, otherwise: activation after a config update
    public final int kind;
    public final MainApplication application;

    public StartupTaskListener(MainApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        MainApplication this$0 = this.application;
        switch (kind) {
            case 0: {
                int defaultFlag = MainApplication.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // The activated flag is read but not checked, so the reload also runs when
                    // activation found nothing new.
                    Boolean activated = (Boolean) task.getResult();
                    ConfigManager configManager = this$0.configManager;
                    // configManager is read when the task completes. If it is still unset, this
                    // throws instead of reloading.
                    if (configManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("configManager");
                        throw null;
                    }

                    ConfigManager.reload(configManager, null, 3);
                    ErrorReporter.reporter.getClass();
                    n0_2.o(new Object[0]);
                }
                else {
                    ErrorReporter.reporter.getClass();
                    n0_2.q(new Object[0]);
                    task.getException();
                    n0_2.r();
                }
                return;
            }
            // No isSuccessful check here, so a failed activation still reloads from the values
            // currently held.
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                ConfigManager configManager = this$0.configManager;
                if (configManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("configManager");
                    throw null;
                }

                ConfigManager.reload(configManager, null, 3);
                ErrorReporter.reporter.getClass();
                n0_2.o(new Object[0]);
                return;
            }
        }
    }
}
