/*
 * Routes queue observer callbacks to one of two owners fixed by the constructor. Kind 0 wraps a
 * Refresher and turns close, pause, refresh, retry and time-change signals into refresh(). Kind 1
 * wraps a QueueModel and applies item-level changes to its items list, positions index, cache and
 * pending set. Each kind 1 change maps incoming item ids to positions through positions, and an
 * unknown id abandons the change in favour of reload(). Structural edits sit between beginUpdate()
 * and endUpdate(), with the index rebuilt or refreshed in between.
 */
package app.queue;

import app.cast.session.QueueItem;

import media.QueueModel;
import media.QueueObserver;

import util.QueueHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class QueueObserverAdapter extends QueueObserver {
    /**
     * Picks how owner is cast: 0 means Refresher, 1 means QueueModel; only the two constructors
     * set it, so no other value occurs.
     */
    public final int kind;
    /**
     * Target of every forwarded event; its runtime type must match kind, because each branch casts
     * it unchecked.
     */
    public final Object owner;

    /**
     * Only the Refresher variant reacts to a close; kind 1 ignores it.
     */
    @Override
    public final void onClose() {
        switch (this.kind) {
            case 0:
                ((Refresher) this.owner).refresh();
                return;
            default:
                return;
        }
    }

    /**
     * Caches each added item under its itemId and collects its current position, then adds the
     * positions of ids waiting in pending. The HashSet removes duplicates and the sort orders them
     * before applyOrder; e.g. added items at positions 4 and 1 plus a pending id at position 4
     * give [1, 4].
     */
    @Override
    public final void onItemsAdded(QueueItem[] queueItems) {
        switch (this.kind) {
            case 1:
                HashSet hashSet = new HashSet();
                QueueModel queueModel = (QueueModel) owner;
                for (QueueItem queueItem : queueItems) {
                    int i = queueItem.itemId;
                    queueModel.cache.put(i, queueItem);
                    int i2 = queueModel.positions.get(i, -1);
                    // An id with no known position means the index is out of step, so the batch
                    // turns into a full reload; items cached so far stay cached and pending is
                    // left untouched.
                    if (i2 == -1) {
                        queueModel.reload();
                        return;
                    }
                    hashSet.add(i2);
                }
                Iterator iterator = queueModel.pending.iterator();
                while (iterator.hasNext()) {
                    // Pending ids with no known position are skipped rather than forcing a reload.
                    int i3 = queueModel.positions.get(((Integer) iterator.next()).intValue(), -1);
                    if (i3 != -1) {
                        hashSet.add(i3);
                    }
                }
                // Cleared only after every added id resolved, so the reload path leaves pending as
                // it was.
                queueModel.pending.clear();
                ArrayList arrayList = new ArrayList(hashSet);
                Collections.sort(arrayList);
                queueModel.beginUpdate();
                QueueHelper.applyOrder(arrayList);
                QueueModel.rebuildIndex(queueModel);
                queueModel.endUpdate();
                return;
            default:
                return;
        }
    }

    /**
     * Evicts each dropped id from cache and records its position, but leaves the id in positions
     * and items, unlike onItemsRemoved; the sorted positions go to applyOrder before the index is
     * rebuilt.
     */
    @Override
    public final void onItemsDropped(int[] iArr) {
        switch (this.kind) {
            case 1:
                ArrayList arrayList = new ArrayList();
                int i = 0;
                while (true) {
                    QueueModel queueModel = (QueueModel) owner;
                    // Loop exit: once every id has resolved, the collected positions are sorted
                    // and applied in one update bracket.
                    if (i >= iArr.length) {
                        Collections.sort(arrayList);
                        queueModel.beginUpdate();
                        QueueHelper.applyOrder(arrayList);
                        QueueModel.rebuildIndex(queueModel);
                        queueModel.endUpdate();
                        return;
                    }
                    int i2 = iArr[i];
                    queueModel.cache.remove(i2);
                    int i3 = queueModel.positions.get(i2, -1);
                    // An unknown id triggers reload, and ids earlier in the array have already
                    // been evicted from cache by then.
                    if (i3 == -1) {
                        queueModel.reload();
                        return;
                    }
                    arrayList.add(i3);
                    i++;
                }
            default:
                return;
        }
    }

    /**
     * Inserts the ids into items before the item whose id is i, or at the end when i is 0; e.g.
     * with items [7, 8, 9] and i = 8, position 1 is found and the new ids land between 7 and 8.
     */
    @Override
    public final void onItemsInserted(int[] iArr, int i) {
        switch (this.kind) {
            case 1:
                int i2;
                // 0 is the append marker and resolves to the current list size.
                if (i == 0) {
                    QueueModel queueModel = (QueueModel) owner;
                    i2 = queueModel.items.size();
                } else {
                    QueueModel queueModel2 = (QueueModel) owner;
                    int i3 = queueModel2.positions.get(i, -1);
                    // An unknown anchor id forces a reload before anything is changed.
                    if (i3 == -1) {
                        ((QueueModel) owner).reload();
                        return;
                    }
                    i2 = i3;
                }
                QueueModel queueModel3 = (QueueModel) owner;
                queueModel3.beginUpdate();
                queueModel3.items.addAll(i2, QueueHelper.toIdList(iArr));
                // Refreshed straight after the insert, so positions matches the shifted list
                // before the callbacks are consulted.
                QueueModel.refreshIndex((QueueModel) owner);
                // Any registered callback ends in an exception.
                synchronized (queueModel3.callbacks) {
                    Iterator iterator = queueModel3.callbacks.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.d_2.r(iterator.next());
                        throw null;
                    }
                }
                ((QueueModel) owner).endUpdate();
                return;
            default:
                return;
        }
    }

    /**
     * Removal also deletes each id from positions and from items, where onItemsDropped only evicts
     * from cache.
     */
    @Override
    public final void onItemsRemoved(int[] iArr) {
        switch (this.kind) {
            case 1:
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < iArr.length; i++) {
                    int i2 = iArr[i];
                    ((QueueModel) owner).cache.remove(i2);
                    int i3 = ((QueueModel) owner).positions.get(i2, -1);
                    // A missing id aborts with reload, but the cache and positions entries of
                    // earlier ids are already gone at that point.
                    if (i3 == -1) {
                        ((QueueModel) owner).reload();
                        return;
                    } else {
                        ((QueueModel) owner).positions.delete(i2);
                        arrayList.add(Integer.valueOf(i3));
                    }
                }
                // An empty id array collects no positions and skips the update entirely.
                if (!arrayList.isEmpty()) {
                    Collections.sort(arrayList);
                    ((QueueModel) owner).beginUpdate();
                    ((QueueModel) owner).items.removeAll(QueueHelper.toIdList(iArr));
                    QueueModel.refreshIndex((QueueModel) owner);
                    QueueModel queueModel = (QueueModel) owner;
                    QueueHelper.applyOrder(arrayList);
                    // Any registered callback ends in an exception.
                    synchronized (queueModel.callbacks) {
                        Iterator iterator = queueModel.callbacks.iterator();
                        if (iterator.hasNext()) {
                            android.support.v4.media.d_2.r(iterator.next());
                            throw null;
                        }
                    }
                    ((QueueModel) owner).endUpdate();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Replaces items with the new ordered id list and refreshes the index; arrayList2 names the
     * moved ids, and each must already have a position.
     */
    @Override
    public final void onItemsReordered(ArrayList arrayList, ArrayList arrayList2, int i) {
        switch (this.kind) {
            case 1:
                ArrayList arrayList3 = new ArrayList();
                if (i == 0) {
                    ((QueueModel) owner).items.size();
                } else if (arrayList2.isEmpty()) {
                    ((QueueModel) owner).logger.warn("Received a Queue Reordered message with an empty reordered items IDs list.");
                } else {
                    if (((QueueModel) owner).positions.get(i, -1) == -1) {
                        ((QueueModel) owner).positions.get(((Integer) arrayList2.get(0)).intValue(), -1);
                    }
                }
                // Positions are read before items is replaced, so they refer to the old order; any
                // unknown id cancels the reorder and reloads.
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    int i2 = ((QueueModel) owner).positions.get(((Integer) it.next()).intValue(), -1);
                    if (i2 == -1) {
                        ((QueueModel) owner).reload();
                        return;
                    }
                    arrayList3.add(Integer.valueOf(i2));
                }
                ((QueueModel) owner).beginUpdate();
                QueueModel queueModel = (QueueModel) owner;
                // The passed list itself becomes items; no copy is made here.
                queueModel.items = arrayList;
                QueueModel.refreshIndex(queueModel);
                QueueModel queueModel2 = (QueueModel) owner;
                // Any registered callback ends in an exception.
                synchronized (queueModel2.callbacks) {
                    Iterator iterator = queueModel2.callbacks.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.d_2.r(iterator.next());
                        throw null;
                    }
                }
                ((QueueModel) owner).endUpdate();
                return;
            default:
                return;
        }
    }

    /**
     * Replaces the whole id list. If the new ids equal the current list, nothing happens;
     * otherwise cache and pending are emptied, the index is refreshed and notifyItemsChanged runs
     * inside the update bracket.
     */
    @Override
    public final void onItemsReplaced(int[] iArr) {
        switch (this.kind) {
            case 1:
                ArrayList idList = QueueHelper.toIdList(iArr);
                QueueModel queueModel = (QueueModel) this.owner;
                // List equality depends on order, so the same ids in a new order still count as a
                // replacement.
                if (queueModel.items.equals(idList)) {
                    return;
                }
                queueModel.beginUpdate();
                queueModel.items = idList;
                queueModel.cache.evictAll();
                queueModel.pending.clear();
                QueueModel.refreshIndex(queueModel);
                queueModel.notifyItemsChanged();
                queueModel.endUpdate();
                return;
            default:
                return;
        }
    }

    /**
     * Like close, retry and refresh, a pause matters only to the Refresher variant.
     */
    @Override
    public final void onPause() {
        switch (this.kind) {
            case 0:
                ((Refresher) this.owner).refresh();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                ((Refresher) this.owner).refresh();
                return;
            default:
                return;
        }
    }

    /**
     * An update request is answered with a full reload of the QueueModel; the Refresher variant
     * ignores it.
     */
    @Override
    public final void onUpdateRequested() {
        switch (this.kind) {
            case 1:
                ((QueueModel) this.owner).reload();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRetry() {
        switch (this.kind) {
            case 0:
                ((Refresher) this.owner).refresh();
                return;
            default:
                return;
        }
    }

    /**
     * Here the default branch does work: every kind other than 0 treats owner as a QueueModel.
     */
    @Override
    public final void onTimeChanged() {
        switch (this.kind) {
            case 0:
                ((Refresher) this.owner).refresh();
                return;
            default:
                QueueModel queueModel = (QueueModel) this.owner;
                long currentTime = queueModel.currentTime();
                // Acts only when the time really moved. lastTime is stored before onTimeUpdated
                // runs, so that call sees the new value, and a new nonzero time also reloads; e.g.
                // 0 to 1500 reloads, while 1500 to 0 only calls onTimeUpdated.
                if (currentTime != queueModel.lastTime) {
                    queueModel.lastTime = currentTime;
                    queueModel.onTimeUpdated();
                    if (queueModel.lastTime != 0) {
                        queueModel.reload();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The constructor chosen fixes kind, and with it which callbacks respond.
     */
    public QueueObserverAdapter(Refresher refresher) {
        this.kind = 0;
        this.owner = refresher;
    }

    public QueueObserverAdapter(QueueModel queueModel) {
        this.kind = 1;
        this.owner = queueModel;
    }
}
