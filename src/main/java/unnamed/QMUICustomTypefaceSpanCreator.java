/*
 * Parcelable creator for the custom typeface span, used to rebuild spans and span arrays from
 * parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan;

/**
 * This class represents a creator of {@link QMUICustomTypefaceSpan}
 * from parcels.
 *
 */
public final class QMUICustomTypefaceSpanCreator implements Parcelable.Creator<QMUICustomTypefaceSpan>
{

    @Override
    public QMUICustomTypefaceSpan createFromParcel(Parcel parcel)
    {
        return null;
    }

    /**
     * Returns an array of length i with every slot null.
     */
    @Override
    public QMUICustomTypefaceSpan[] newArray(int i)
    {
        return new QMUICustomTypefaceSpan[i];
    }
}
