/*
 * A click handler configured with four objects and a kind. Kind 0 starts a storage permission
 * request for a path on an activity and then dismisses the dialog. Any other kind applies a track
 * selection override to a player and closes the owning popup. The four objects are cast per kind,
 * so they must match the chosen case or the click throws ClassCastException.
 */
package app.permission;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import bg.ListFactory;

import cc.SelectionOverride;

import dc.OptionItem;
import dc.OptionListAdapter;
import dc.TypedOptionListAdapter;

import eb.SelectionGroup;

import y9.BasePlayerControl;
import y9.PlayerControl;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedClickListener implements View.OnClickListener {
    public final Object first, second, third, fourth;
    public final int kind;

    public TaggedClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                StorageAccess storageAccess = (StorageAccess) first;
                FragmentActivity activity = (FragmentActivity) second;
                String requestPath = (String) third;
                AlertDialog dialog = (AlertDialog) fourth;
                Intrinsics.checkNotNullParameter(storageAccess, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // requestPath may be null here; only the storage object and the activity are
                // null-checked.
                storageAccess.startPermissionRequest(activity, requestPath);
                dialog.dismiss();
                break;
            default:
                OptionListAdapter adapter = (OptionListAdapter) first;
                PlayerControl player = (PlayerControl) second;
                SelectionGroup group = (SelectionGroup) third;
                OptionItem item = (OptionItem) fourth;
                // Fails with NullPointerException up front if the adapter is missing.
                adapter.getClass();
                BasePlayerControl basePlayer = (BasePlayerControl) player;
                // 29 is the command id that must be available before the selection is changed
                if (basePlayer.isCommandAvailable(29)) {
                    // Builds new parameters from the current ones. It adds an override selecting
                    // item.index within the group and enables the item's track type. The result is
                    // then set on the player.
                    basePlayer.setSelectionParameters(basePlayer.getSelectionParameters().toBuilder().addOverride(new SelectionOverride(group, ListFactory.listOf(item.index))).enableTrackType(item.source.group.type).build());
                    TypedOptionListAdapter typedAdapter = (TypedOptionListAdapter) adapter;
                    // Only adapters of kind 0 record the chosen label, in slot 1 of the host's
                    // summaries; other kinds skip it.
                    switch (typedAdapter.kind) {
                        case 0:
                            typedAdapter.host.summaryAdapter.summaries[1] = item.label;
                            break;
                    }
                    // The popup closes only when the command was available; otherwise the click
                    // changes nothing and the popup stays open.
                    adapter.owner.popup.dismiss();
                    break;
                }
                break;
        }
    }
}
