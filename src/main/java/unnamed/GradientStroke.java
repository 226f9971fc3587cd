package unnamed;

import android.support.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * Model of a gradient stroke. All fields are final and set once in the constructor, so the model
 * does not change after construction.
 */
public class GradientStroke implements ShapeContentModel {
    public final String name;
    public final GradientType gradientType;
    public final GradientColorValue gradientColor;
    public final IntegerValue opacity;
    public final PointValue startPoint;
    public final PointValue endPoint;
    public final FloatValue width;
    public final ShapeStroke.LineCapType lineCapType;
    public final ShapeStroke.LineJoinType lineJoinType;
    /**
     * Stored as a plain float, unlike width, which uses a value wrapper.
     */
    public final float miterLimit;
    public final List<FloatValue> dashPattern;
    /**
     * Null when no dash offset is given. Callers of getDashOffset must handle null.
     */
    @Nullable
    public final FloatValue dashOffset;

    public GradientStroke(String name, GradientType gradientType, GradientColorValue gradientColor, IntegerValue opacity, PointValue startPoint, PointValue endPoint, FloatValue width, ShapeStroke.LineCapType lineCapType, ShapeStroke.LineJoinType lineJoinType, float miterLimit, List<FloatValue> dashPattern, @Nullable FloatValue dashOffset) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.lineCapType = lineCapType;
        this.lineJoinType = lineJoinType;
        this.miterLimit = miterLimit;
        // The caller's list is stored by reference, so later changes to it show through
        // getLineDashPattern.
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
    }

    public ShapeStroke.LineCapType getLineCapType() {
        return this.lineCapType;
    }

    @Nullable
    public FloatValue getDashOffset() {
        return this.dashOffset;
    }

    public PointValue getEndPoint() {
        return this.endPoint;
    }

    public GradientColorValue getGradientColor() {
        return this.gradientColor;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public ShapeStroke.LineJoinType getLineJoinType() {
        return this.lineJoinType;
    }

    public List<FloatValue> getLineDashPattern() {
        return this.dashPattern;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public IntegerValue getOpacity() {
        return this.opacity;
    }

    public PointValue getStartPoint() {
        return this.startPoint;
    }

    public FloatValue getWidth() {
        return this.width;
    }

    /**
     * Every call builds a new GradientStrokeContent bound to the given drawable and layer. This
     * model supplies its properties.
     */
    @Override
    public DrawContent toContent(AnimatedDrawable drawable, ModelLayer layer) {
        return new GradientStrokeContent(drawable, layer, this);
    }
}
