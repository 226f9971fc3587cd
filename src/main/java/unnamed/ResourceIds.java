package unnamed;

import com.valsazo.cdq.R;

/** Resource ids named by their use. */
public final class ResourceIds {
    public static final class Images {
        public static final int placeholder = R.mipmap.default_pic;
    }
}
