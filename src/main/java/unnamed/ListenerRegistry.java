/*
 * Registers listeners that hear about changed item ranges and about single views changing at a
 * position.
 */
package unnamed;

import android.view.View;

public interface ListenerRegistry {

    void registerListener(Listener listener);

    public interface Listener {

        void onRangeChanged(int positionStart, int itemCount);

        void onViewChanged(View view, int position);
    }
}
