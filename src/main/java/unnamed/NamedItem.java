package unnamed;

import com.valsazo.baselibrary.widget.picker.entity.WheelItem;

/**
 * A picker entry that shows a name (the linkage and area entities).
 */
public interface NamedItem extends WheelItem {
}
