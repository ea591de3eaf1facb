/*
 * Builds a list row holder that tries to wrap the row's ad container in an AdView and to create a
 * binding from the row view. If a step throws, its field stays null and the holder is still
 * usable.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.BaseViewHolder;
import app.ads2.AdView;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class AdViewHolder extends BaseViewHolder {
    public final x0.m_2 binding;

    @Nullable
    public final AdView adView;

    public AdViewHolder(@NonNull View view) {
        super(view);

        AdView adView = null;
        x0.m_2 binding = null;
        try {
            ViewGroup layout = view.findViewById(R.id.adContainer);

            // When the row layout has no view with this id, adView stays null and the binding is
            // still attempted.
            if (layout != null) {
                adView = new AdView(layout, null);
            }

            // A throw from the AdView constructor skips this call, so binding is null as well.
            binding = x0.e_2.a(view);
        } catch (Throwable e) {
            // The holder still works without the ad view or the binding.
        }

        this.adView = adView;
        this.binding = binding;
    }

}
