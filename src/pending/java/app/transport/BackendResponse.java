/*
 * Immutable value pairing a status code with the wait in milliseconds before the next request,
 * with value-based equality, hashing and a readable string form.
 */
package app.transport;

import enums.RequestMode;

import text.JsonTokens;

public final class BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Zero marks a missing status and is rejected, so every instance holds a non-zero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            // Status is compared through RequestMode and the wait by exact value; both must match.
            if (RequestMode.isSame(this.status, backendResponse.status) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The status hash is xored with 1000003 and multiplied by it, then xored with the wait
        // folded to 32 bits by xoring its upper and lower halves.
        int hash = (RequestMode.hashOf(this.status) ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        return ((int) (waitMillis ^ (waitMillis >>> 32))) ^ hash;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.n(new StringBuilder("BackendResponse{status=").append(JsonTokens.nameOf(this.status))
                .append(", nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
    }
}
