/*
 * Holds a value through soft references, so the garbage collector may drop it when memory runs
 * low. set makes three references to the same value, get reads only the first, and clear empties
 * and drops all three.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftReferenceHolder<T> {

    public SoftReference<T> primary = null;
    public SoftReference<T> backup = null;
    public SoftReference<T> spare = null;

    public SoftReferenceHolder(){

    }

    public void set(T value) {
        primary = new SoftReference<>(value);
        backup = new SoftReference<>(value);
        spare = new SoftReference<>(value);
    }

    public T get(){
        // Returns null both before any set and after the collector has cleared the value.
        return primary == null ? null : primary.get();
    }

    public void clear() {
        if ( primary != null ) {
            primary.clear();
            primary = null;
        }
        if ( backup != null ) {
            backup.clear();
            backup = null;
        }
        if ( spare != null ) {
            spare.clear();
            spare = null;
        }

    }
}
