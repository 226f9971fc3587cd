/*
 * Holds the settings of a gradient-filled stroke in a Lottie animation: gradient type and colors,
 * opacity, start and end points, width, line cap and join, miter limit and an optional dash
 * pattern with offset. The getters return each field unchanged. toContent copies every field into
 * Lottie's own GradientStroke model and wraps that model in a GradientStrokeContent bound to the
 * given drawable and layer, which does the drawing. Most values are animatable, so they can change
 * over the animation's frames, while the cap, join and miter limit are fixed.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientStroke implements ContentModel {
    public final String name;
    public final GradientType gradientType;
    public final AnimatableGradientColorValue gradientColor;
    /**
     * Opacity is an animatable integer, separate from any alpha carried in the gradient colors.
     */
    public final AnimatableIntegerValue opacity;
    /**
     * The gradient runs along the line from startPoint to endPoint, and both ends can move over
     * time.
     */
    public final AnimatablePointValue startPoint;
    public final AnimatablePointValue endPoint;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCapType lineCapType;
    public final ShapeStroke.LineJoinType lineJoinType;
    /**
     * The miter limit is a plain float, while width and the dash values are animatable.
     */
    public final float miterLimit;
    /**
     * Dash lengths as animatable floats. The constructor stores the list as passed, without
     * copying it.
     */
    public final List<AnimatableFloatValue> dashPattern;
    /**
     * Null when the stroke has no dash offset, and getDashOffset returns that null unchanged.
     */
    @Nullable
    public final AnimatableFloatValue dashOffset;

    /**
     * Stores every argument by reference, with no checks. Only dashOffset is marked as allowed to
     * be null.
     */
    public GradientStroke(String name, GradientType gradientType, AnimatableGradientColorValue gradientColor, AnimatableIntegerValue opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint, AnimatableFloatValue width, ShapeStroke.LineCapType lineCapType, ShapeStroke.LineJoinType lineJoinType, float miterLimit, List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue dashOffset) {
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
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
    }

    public ShapeStroke.LineCapType getLineCapType() {
        return this.lineCapType;
    }

    @Nullable
    public AnimatableFloatValue getDashOffset() {
        return this.dashOffset;
    }

    public AnimatablePointValue getEndPoint() {
        return this.endPoint;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return this.gradientColor;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public ShapeStroke.LineJoinType getLineJoinType() {
        return this.lineJoinType;
    }

    /**
     * Returns the same list instance, so edits made by a caller change this model as well.
     */
    public List<AnimatableFloatValue> getLineDashPattern() {
        return this.dashPattern;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableIntegerValue getOpacity() {
        return this.opacity;
    }

    public AnimatablePointValue getStartPoint() {
        return this.startPoint;
    }

    public AnimatableFloatValue getWidth() {
        return this.width;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new library GradientStroke from the current fields and a new
        // GradientStrokeContent around it. The animatable value objects are shared with this
        // model, not copied.
        return new GradientStrokeContent(drawable, layer, new com.airbnb.lottie.model.content.GradientStroke(name, gradientType, gradientColor, opacity, startPoint, endPoint, width, lineCapType, lineJoinType, miterLimit, dashPattern, dashOffset));
    }
}
