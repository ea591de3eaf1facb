package app.work;

import app.work.constraints.WorkData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Progreso de un trabajo en un momento dado.
 */
public final class WorkProgressRecord {

    /** Identificador del trabajo al que pertenece este progreso */
    public final String workSpecId;

    /** Progreso en forma de pares clave-valor. */
    public final WorkData progress;

    public WorkProgressRecord(String workSpecId, WorkData progress) {
        // Both arguments must be non-null; each is checked before either field is assigned.
        Intrinsics.checkNotNull(workSpecId, "workSpecId");
        Intrinsics.checkNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
