/*
 * Holds a first-in, first-out list of ad items for one slot, along with the ad request they belong
 * to, a priority and a closed flag. Items are added at the tail by enqueue or addAndCheck and
 * removed from the head by dequeue, which can also replace the stored request. Each item is built
 * with a reference to this queue. countConsumed and countReady scan every item to tally its state.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzjj;

import java.util.Iterator;
import java.util.LinkedList;

@KeepForAds
public final class AdQueue {
    public final LinkedList<QueueItem> items;
    public zzjj request;
    public final String slotId;
    public final int priority;
    public boolean closed;

    /**
     * Preconditions rejects a null request or slot id here. dequeue replaces the request only with
     * a non-null value, so getRequest never returns null.
     */
    public AdQueue(zzjj adRequest, String slotId, int priority) {
        Preconditions.checkNotNull(adRequest);
        Preconditions.checkNotNull(slotId);
        this.items = new LinkedList();
        this.request = adRequest;
        this.slotId = slotId;
        this.priority = priority;
    }

    public static String slotIdOf(AdQueue queue) {
        return queue.slotId;
    }

    public static zzjj requestOf(AdQueue queue) {
        return queue.request;
    }

    public final String getSlotId() {
        return this.slotId;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void enqueue(AdRequestWrapper adRequestWrapper, zzjj adRequest) {
        QueueItem queueItem = new QueueItem(this, adRequestWrapper, adRequest);
        this.items.add(queueItem);
    }

    /**
     * Appends an item built without a request argument and reports whether that new item is
     * already ready.
     */
    public final boolean addAndCheck(AdRequestWrapper adRequestWrapper) {
        QueueItem queueItem = new QueueItem(this, adRequestWrapper);
        this.items.add(queueItem);
        return queueItem.isReady();
    }

    /**
     * A null argument keeps the current request. LinkedList.remove throws NoSuchElementException
     * on an empty queue, so check getItemCount first.
     */
    public final QueueItem dequeue(zzjj request) {
        if(request != null) {
            this.request = request;
        }

        return this.items.remove();
    }

    public final zzjj getRequest() {
        return this.request;
    }

    public final int countConsumed() {
        int count = 0;

        QueueItem queueItem;
        // The loop's update clause runs after each item is read, so every item counts once and an
        // empty queue yields 0.
        for(Iterator iterator = this.items.iterator(); iterator.hasNext(); count += queueItem.consumed ? 1 : 0) {
            queueItem = (QueueItem)iterator.next();
        }

        return count;
    }

    public final int countReady() {
        int count = 0;

        QueueItem queueItem;
        for(Iterator iterator = this.items.iterator(); iterator.hasNext(); count += queueItem.isReady() ? 1 : 0) {
            queueItem = (QueueItem)iterator.next();
        }

        return count;
    }

    /**
     * Only sets the flag: queued items stay in place and enqueue still works.
     */
    public final void close() {
        this.closed = true;
    }

    public final boolean isClosed() {
        return this.closed;
    }
}
