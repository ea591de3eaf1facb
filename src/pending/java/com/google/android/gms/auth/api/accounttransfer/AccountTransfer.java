package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzao;

import ub.ClientBuilder;

/**
 * Holds only a static initializer; the private constructor keeps it from being instantiated.
 */
public final class AccountTransfer {

    private AccountTransfer() {
    }

    // The API and auth helpers are built once when the class loads; their results are not kept.
    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        ClientBuilder clientBuilder = new ClientBuilder();
        // The name string and client key tie this Api to its builder.
        new Api<>(
                "AccountTransfer.ACCOUNT_TRANSFER_API",
                clientBuilder,
                clientKey);

        new zzao();
        new zzao();
    }
}
