/*
 * Groups pooled values by key and keeps the keys in a circular doubly linked list ordered by use,
 * so the least recently used group can be drained first. A HashMap finds each key's Entry, and
 * each Entry holds a stack of values for that key. get moves its entry to the head before popping,
 * put appends unknown keys at the tail, and removeLast walks backward from the tail, discarding
 * groups it finds empty. When a key equal to a stored one is passed in, the stored key is kept and
 * the passed one is recycled.
 */
package cache.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Map Key-Pool LinkedList.
 */
class GroupedLinkedMap {
	/**
	 * Sentinel node with a null key: head.next is the most recently used entry and head.prev the
	 * least, and an empty list is head linked to itself.
	 */
	private final Entry head = new Entry();
    private final Map keyToEntry = new HashMap();
    
    private void addToHead(final Entry entry) {
        // A new Entry links to itself, so unlinking it changes nothing; an existing one is first
        // taken out of its current place.
        unlink(entry);

        entry.next = head.next;
        entry.prev = head;
        link(entry);
    }

    private void addToTail(final Entry entry) {
        unlink(entry);

        entry.prev = head.prev;
        entry.next = head;
        link(entry);
    }

    private static void unlink(final Entry entry) {
        final Entry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    private static void link(final Entry entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }
    
    @SuppressWarnings("unchecked")
	public Object get(final Poolable key) {
    	Entry entry = (Entry) keyToEntry.get(key);
        if (entry == null) {
            // Even a miss creates and registers an empty entry, so it is a later removeLast that
            // removes it again.
            entry = new Entry(key);
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }
        addToHead(entry);
        return entry.pop();
    }
    
    @SuppressWarnings("unchecked")
	public void put(final Poolable key, final Object value) {
    	Entry entry = (Entry) keyToEntry.get(key);
        if (entry == null) {
            entry = new Entry(key);
            addToTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }
        entry.add(value);
    }
    
    public Object removeLast() {
        Entry last = head.prev;
        while (!last.equals(head)) {
        	final Object removed = last.pop();
            if (removed != null) {
                return removed;
            } else {
                // unlink leaves last.prev intact, so stepping to last.prev below still walks the
                // list correctly.
                unlink(last);
                keyToEntry.remove(last.key);
                ((Poolable) last.key).recycle();
            }
            last = last.prev;
        }
        return null;
    }
    
    @Override
    public String toString() {
    	boolean hadKey = false;
    	final StringBuilder sb = new StringBuilder();
    	sb.append("GroupedLinkedMap( ");
    	Entry current = head.next;
        while (!current.equals(head)) {
            hadKey = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadKey) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
    
    private static class Entry {
    	private final Object key;
    	Entry prev = this;
        Entry next = this;
        @SuppressWarnings("rawtypes")
		private List values;
        
        public Entry() {
			this(null);
		}
        
        public Entry(final Object key) {
        	this.key = key;
        }
        
        @SuppressWarnings("unchecked")
		public void add(final Object value) {
            if (values == null) {
            	values = new ArrayList();
            }
            values.add(value);
        }
        
        @SuppressWarnings("unchecked")
		public Object pop() {
            final int size = size();
            return size > 0 ? values.remove(size - 1) : null;
        }
        
        public int size() {
            return values != null ? values.size() : 0;
        }
    }
}
